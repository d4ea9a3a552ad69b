/*
 * Pairs an integer id with a version-number string, both set and read only through accessors.
 */
package com.torrazo.ctulivetrack.api.bean;

/**
 * Two-field holder with no serialization annotations; toString prints both values for logging.
 */
public class DbVersionInfo {

	/**
	 * Reads 0 until set.
	 */
	private int iNTID;

	private String sTRDBVERSIONNO;

	public void setINTID(final int iNTID) {
		this.iNTID = iNTID;
	}

	public int getINTID() {
		return this.iNTID;
	}

	public void setSTRDBVERSIONNO(final String sTRDBVERSIONNO) {
		this.sTRDBVERSIONNO = sTRDBVERSIONNO;
	}

	public String getSTRDBVERSIONNO() {
		return this.sTRDBVERSIONNO;
	}

	@Override
	public String toString() {
		// Quotes both values. For example, id 3 and version "1.2" print DbVersionInfo{iNTID =
		// '3',sTRDBVERSIONNO = '1.2'}, and a null version prints as 'null'.
		return
				"DbVersionInfo{" +
						"iNTID = '" + iNTID + '\'' +
						",sTRDBVERSIONNO = '" + sTRDBVERSIONNO + '\'' +
						"}";
	}
}
