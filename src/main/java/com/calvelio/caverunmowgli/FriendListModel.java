package com.calvelio.caverunmowgli;

/**
 * One Facebook friend of the player: the id and the name.
 */
public class FriendListModel {

	private String id;
	private String name;

	public FriendListModel(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
