package com.torrazo.ctulivetrack.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDataService;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataMaster;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's own store (AppDatabase, file CTU_USER) through the services the screens call. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void favouritesAndRecentSearchesAreStoredAndTheFileReopens() {
        Context context = RuntimeEnvironment.getApplication();
        FavouriteDataService favourites = FavouriteDataService.getInstance(context);
        FavouriteMaster favourite = new FavouriteMaster();
        favourite.setServiceno("2A");
        favourite.setDeviceID(7);
        favourite.setFavouritesTypeID(2);
        favourite.setFromLocationId(0);
        favourite.setToLocationId(0);
        favourite.setServiceType("AC");
        favourite.setFromLocationName("");
        favourite.setToLocationName("");
        favourite.setCreatedon("1704067200000");
        favourite.setModifiedon("1704067200000");
        assertTrue(favourites.insertOrReplaceFavouriteTripData(favourite) > 0);
        // the same favourite again replaces the row found by the upsert's match
        assertTrue(favourites.insertOrReplaceFavouriteTripData(favourite) > 0);
        assertEquals(1, favourites.countOfFavouriteData(favourite));
        List<FavouriteMaster> stored = favourites.provideFavouritesData(7, 2);
        assertEquals(1, stored.size());
        assertEquals("2A", stored.get(0).getServiceno());
        assertEquals(0, favourites.provideFavouritesData(8, 2).size());

        RecentDataMaster recent = new RecentDataMaster();
        recent.setRecentType(1);
        recent.setDeviceId(7);
        recent.setServiceNo("13");
        RecentDataService.getInstance(context).insertOrReplaceRecentData(recent);
        // the insert runs on the same serial executor ahead of this read
        List<RecentDataMaster> recents = RecentDataService.getInstance(context).provideRecentData(1);
        // the database outlives a test in this JVM: other tests' searches may be there too
        assertTrue(recents.stream().anyMatch(r -> "13".equals(r.getServiceNo())));

        // without Room's identity row the next open checks the file against AppDatabase_Impl's schema
        SupportSQLiteDatabase file = AppDatabase.provideAppDatabase(context).getOpenHelper().getWritableDatabase();
        file.execSQL("DROP TABLE room_master_table");
        // the app's instance may have been opened by an earlier test, in that test's files
        AppDatabase again = Room.databaseBuilder(context, AppDatabase.class, file.getPath())
                .allowMainThreadQueries().build();
        try {
            assertTrue(again.favouriteDao().getAllFavouriteData().stream().anyMatch(f -> "2A".equals(f.getServiceno())));
        } finally {
            again.close();
        }
    }
}
