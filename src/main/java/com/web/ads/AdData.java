/*
 * One cross-promoted app: ids, name, the store package id used in market links, image names and
 * text; Serializable so it can ride in an Intent extra.
 */
package com.web.ads;

import java.io.Serializable;

public class AdData implements Serializable {
	public int fromId, toId;
	public String name, appId, icon, feature, description;

	public AdData(int fromId, int toId, String name, String appId, String icon,
			String feature, String description) {
		this.fromId = fromId;
		this.toId = toId;
		this.name = name;
		this.appId = appId;
		this.icon = icon;
		this.feature = feature;
		this.description = description;
	}
}
