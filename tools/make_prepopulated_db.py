#!/usr/bin/env python3
"""Writes src/main/assets/databases/apsrtc_1.sqlite, the prepopulated database that DatabaseCopier
copies from the assets on first use (Room createFromAsset for PrepopulateDatabase).

Schema: exactly the tables and indexes of PrepopulateDatabase_Impl.createAllTables (Room
validates them column by column on the first open, then writes its identity hash itself, so the
file has no room_master_table). user_version is 5, the schema version of PrepopulateDatabase_Impl,
so Room neither migrates nor copies again.
Data: the stand-in server's data file (stubs/server/data.json: stops, routes as ordered stops with
running minutes, trips from each route's timetable, service types, depots, vehicles, contacts), in
the forms the offline schedule search reads (times as HH:MM:SS), and one SyncMaster row per synced
table holding the time this data set stands for.

Usage (from the project root): python3 tools/make_prepopulated_db.py [path/to/data.json]
(the output is committed; rerun it when the server's data changes)
"""
import json
import os
import sqlite3
import sys

OUT = os.path.join("src", "main", "assets", "databases", "apsrtc_1.sqlite")

SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `BusMaster` (`vehicleid` INTEGER NOT NULL, `vehicleregno` TEXT, `servicetypeid` TEXT, `servicetypename` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`vehicleid`))",
    "CREATE TABLE IF NOT EXISTS `StationMaster` (`stationid` INTEGER NOT NULL, `stationname` TEXT, `status` TEXT, `createdon` TEXT, `modifiedon` TEXT, PRIMARY KEY(`stationid`))",
    "CREATE TABLE IF NOT EXISTS `SyncMaster` (`tableName` TEXT NOT NULL, `createdon` TEXT, `modifiedon` TEXT, `isSync` INTEGER, `syncCount` INTEGER, PRIMARY KEY(`tableName`))",
    "CREATE TABLE IF NOT EXISTS `ContactusMaster` (`id` INTEGER NOT NULL, `designation` TEXT, `regionname` TEXT, `depotname` TEXT, `std` TEXT, `phoneno` TEXT, `mailid` TEXT, `stackid` TEXT, `status` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `RouteMaster` (`routeid` INTEGER, `routename` TEXT, `service_no` TEXT, `routeservicetype` INTEGER, `depotid` INTEGER, PRIMARY KEY(`routeid`))",
    "CREATE TABLE IF NOT EXISTS `RoutePart` (`routepartid` INTEGER NOT NULL, `srno` INTEGER, `routeid` INTEGER, `totaltime` TEXT, `haulttime` TEXT, `stationid` INTEGER, PRIMARY KEY(`routepartid`))",
    "CREATE INDEX IF NOT EXISTS `idx_routepart` ON `RoutePart` (`routeid`, `srno`, `stationid`)",
    "CREATE TABLE IF NOT EXISTS `RoutewiseTripSchedule` (`srno` INTEGER, `routeid` INTEGER, `tripstart` TEXT, `tripend` TEXT, PRIMARY KEY(`srno`))",
    "CREATE INDEX IF NOT EXISTS `idx_routewisetripschedule` ON `RoutewiseTripSchedule` (`routeid`)",
    "CREATE TABLE IF NOT EXISTS `ServiceTypeMaster` (`servicetypeid` INTEGER, `servicetype` TEXT, PRIMARY KEY(`servicetypeid`))",
    "CREATE TABLE IF NOT EXISTS `DepotMaster` (`depotid` INTEGER, `depotname` TEXT, PRIMARY KEY(`depotid`))",
]

# The moment this data set stands for (2024-01-01 00:00 UTC), as epoch milliseconds in text, the
# form the app itself writes into SyncMaster.modifiedon and createdon/modifiedon. It is older than
# the server's masterModifiedOn, so the first master-data sync brings the server's rows.
STAMP = "1704067200000"


def hhmmss(minutes):
    return "%02d:%02d:00" % (minutes // 60, minutes % 60)


def minutes_of(hhmm):
    return int(hhmm[:2]) * 60 + int(hhmm[3:5])


def rows(data):
    """The tables' rows from the stand-in server's data file (same ids and names as the server)."""
    stops = {s["id"]: s["name"] for s in data["stops"]}
    types = {t["id"]: t["name"] for t in data["serviceTypes"]}
    out = {
        "StationMaster": [(i, n, "1", STAMP, STAMP) for i, n in stops.items()],
        "ServiceTypeMaster": sorted(types.items()),
        "DepotMaster": [(d["id"], d["name"]) for d in data["depots"]],
        "BusMaster": [(v["id"], v["regNo"], str(v["serviceType"]), types[v["serviceType"]], "1", STAMP, STAMP)
                      for v in data["vehicles"]],
        "RouteMaster": [], "RoutePart": [], "RoutewiseTripSchedule": [],
        # stackid is the contact category the contact queries select on
        "ContactusMaster": [(i, c["name"], c["name"], c["name"], "", c["landline"] or c["mobile"], c["mail"],
                             str(c["cat"]), "1") for i, c in enumerate(data["contacts"], 1)],
    }
    for r in data["routes"]:
        first, last = r["stops"][0][0], r["stops"][-1][0]
        out["RouteMaster"].append((r["id"], stops[first] + " - " + stops[last], r["no"], r["serviceType"], r["depot"]))
        for i, (stop, minute) in enumerate(r["stops"]):
            out["RoutePart"].append((r["id"] * 100 + i + 1, i + 1, r["id"], hhmmss(minute), "00:00:00", stop))
        t, i = minutes_of(r["first"]), 0
        while t <= minutes_of(r["last"]):
            out["RoutewiseTripSchedule"].append((r["id"] * 1000 + i + 1, r["id"], hhmmss(t), hhmmss(t + r["stops"][-1][1])))
            t, i = t + r["every"], i + 1
    out["SyncMaster"] = [(t, STAMP, STAMP, 1, 0) for t in ("StationMaster", "BusMaster", "RouteMaster", "RoutePart",
                                                          "RoutewiseTripSchedule", "ServiceTypeMaster", "DepotMaster")]
    return out


def main():
    source = sys.argv[1] if len(sys.argv) > 1 else os.path.join("stubs", "server", "data.json")
    with open(source, encoding="utf-8") as f:
        tables = rows(json.load(f))
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.execute("PRAGMA page_size = 1024")
    for sql in SCHEMA:
        db.execute(sql)
    for table, values in tables.items():
        if values:
            db.executemany("INSERT INTO %s VALUES (%s)" % (table, ",".join("?" * len(values[0]))), values)
    db.execute("PRAGMA user_version = 5")
    db.commit()
    db.execute("VACUUM")
    db.close()
    print("wrote %s (%d bytes)" % (OUT, os.path.getsize(OUT)))


if __name__ == "__main__":
    main()
