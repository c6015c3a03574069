/*
 * Collects the key names used for the fields of a record as shared static strings, so other code
 * refers to them by constant rather than by literal.
 */
package net.renraria.sahifenoor.Model;

public class DataTable{
	public static String ID= "Id";
	public static String SUBJECT_TYPE="SubjectType";
	public static String DATE_S= "DateS";
	public static String TITLE= "Title";
	public static String TYPE_ID= "TypeId";
	public static String JELD= "Jeld";
	public static String DATE_G= "DateG";
	public static String MOKHATAB= "Mokhatab";
	public static String MONASEBAT= "Monasebat";
	public static String MATN= "Matn";
	/**
	 * Field name and key differ here: YEAR holds "Sal" and NUMBER holds "No".
	 */
	public static String YEAR= "Sal";
	public static String NUMBER= "No";
	public static String PLACE= "Place";
	public static String TIME= "Time";
		
}
