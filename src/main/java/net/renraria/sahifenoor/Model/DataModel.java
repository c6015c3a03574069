/*
 * A plain Serializable holder with a getter and setter for each field and no checks, so any field
 * may be left null or zero. Being Serializable lets an Intent carry the whole object as one extra.
 */
package net.renraria.sahifenoor.Model;

import java.io.Serializable;

/**
 * One row of the data table. It travels to ContentActivity as the extra "dataModel".
 */
public class DataModel implements Serializable {
	/**
	 * Fixing the serialVersionUID stops Java serialization from deriving one from the class shape.
	 * Adding or removing fields then does not by itself make older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The tests match id against the database's ID column, for example the row with ID 12.
	 */
	private int id;
	private String title;
	private String time;
	private String subjectType;
	private int jeld;
	private int number;
	private String place;
	private String mokhatab;
	private String dateG;
	/**
	 * matn is the body text shown by ContentActivity. The tests expect it may be missing locally
	 * until it is fetched from the server and saved.
	 */
	private String matn;
	private String monasebat;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSubjectType() {
		return subjectType;
	}

	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
	}

	public int getJeld() {
		return jeld;
	}

	public void setJeld(int jeld) {
		this.jeld = jeld;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getMokhatab() {
		return mokhatab;
	}

	public void setMokhatab(String mokhatab) {
		this.mokhatab = mokhatab;
	}

	public String getDateG() {
		return dateG;
	}

	public void setDateG(String dateG) {
		this.dateG = dateG;
	}

	public String getMatn() {
		return matn;
	}

	public void setMatn(String matn) {
		this.matn = matn;
	}

	public String getMonasebat() {
		return monasebat;
	}

	public void setMonasebat(String monasebat) {
		this.monasebat = monasebat;
	}
}
