package MelnoVio;

import javax.microedition.rms.RecordStore;

// keeps one string value a key, each key in a record store of its name
public class rms_counter {

	/**
	 * Gives the empty string when the store has no record or any RMS call fails.
	 */
	public static String Get(String key) {
		String value = "";
		try {
			RecordStore rs = RecordStore.openRecordStore(key, true);
			if (rs.getNumRecords() > 0)
				value = new String(rs.getRecord(1));
			rs.closeRecordStore();
		} catch (Exception e) {
		}
		return value;
	}

	public static void Set(String key, String value) {
		try {
			// The first record added gets id 1, so later calls overwrite it. Errors are dropped.
			RecordStore rs = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			if (rs.getNumRecords() > 0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
