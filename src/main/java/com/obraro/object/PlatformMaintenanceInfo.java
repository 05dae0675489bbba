/*
 * Wraps SDK platform maintenance records so they can be shown in the UI and passed between Android
 * components as a Parcelable. asList turns each SDK record into an instance through the copying
 * constructor, which copies the five string fields. The display getters build a bracketed title
 * and a "start - end · content" line from those fields. The Parcel constructor reads the fields in
 * the same order writeToParcel writes them.
 */
package com.obraro.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.PlatformMaintenance;

import java.util.ArrayList;

public class PlatformMaintenanceInfo extends PlatformMaintenance implements KZSerializable, Parcelable {

	public PlatformMaintenanceInfo() {

	}

	public String getTitleForDisplay() {
		String title = "【";
		title += getName();
		title += "】";
		return title;
	}

	public String getDescForDisplay() {
		// For example, start "10:00", end "12:00" and content "Upgrade" give "10:00 - 12:00 ·
		// Upgrade"; a null field appears as "null".
		return getStart() + " - " + getEnd() + " · " + getContent();
	}

	/**
	 * ds itself must not be null, since the loop iterates it. A null element is not skipped: it
	 * becomes an instance with unset fields.
	 */
	public static ArrayList<PlatformMaintenanceInfo> asList(ArrayList<PlatformMaintenance> ds) {
		ArrayList<PlatformMaintenanceInfo> tmps = new ArrayList<PlatformMaintenanceInfo>();
		for(PlatformMaintenance p : ds) {
			tmps.add(new PlatformMaintenanceInfo(p));
		}
		return tmps;
	}

	public PlatformMaintenanceInfo(PlatformMaintenance p) {
		if(p != null) {
			setName(p.getName());
			setContent(p.getContent());
			setGametype(p.getGametype());
			setStart(p.getStart());
			setEnd(p.getEnd());
		}
	}

	/**
	 * The read order name, content, gametype, start, end must match writeToParcel exactly, or the
	 * values land in the wrong fields.
	 */
	protected PlatformMaintenanceInfo(Parcel in) {
		setName(in.readString());
		setContent(in.readString());
		setGametype(in.readString());
		setStart(in.readString());
		setEnd(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getName());
		dest.writeString(getContent());
		dest.writeString(getGametype());
		dest.writeString(getStart());
		dest.writeString(getEnd());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PlatformMaintenanceInfo> CREATOR = new Creator<PlatformMaintenanceInfo>() {
		@Override
		public PlatformMaintenanceInfo createFromParcel(Parcel in) {
			return new PlatformMaintenanceInfo(in);
		}

		@Override
		public PlatformMaintenanceInfo[] newArray(int size) {
			return new PlatformMaintenanceInfo[size];
		}
	};
}
