/*
 * A plain mutable holder for one alert, with a getter and setter per field and no checks; each
 * field mirrors a column of the AlertsData table that DataBaseHelper creates.
 */
package com.model;

/** An offer alert stored in the AlertsData table. */
public class Messages {

	/**
	 * Mirrors the AUTOINCREMENT primary key; as an int field it stays 0 until set.
	 */
	private int id;
	private String title;
	private String description;
	private String pageURL;
	private String iconURL;
	private int status;
	private int reward;
	/**
	 * Mirrors NotifID, which the table declares UNIQUE, so two stored alerts can't share a value.
	 */
	private int notifId;
	private String type;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPageURL() {
		return pageURL;
	}

	public void setPageURL(String pageURL) {
		this.pageURL = pageURL;
	}

	public String getIconURL() {
		return iconURL;
	}

	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getReward() {
		return reward;
	}

	public void setReward(int reward) {
		this.reward = reward;
	}

	public int getNotifId() {
		return notifId;
	}

	public void setNotifId(int notifId) {
		this.notifId = notifId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
