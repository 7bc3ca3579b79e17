/*
 * Keyed label with a mutable selected flag that starts false.
 */
package com.belrorix.intelligence.musics.local;

public final class SelectableItem {
	public final String label; 
	
	public final String key; 
	public boolean selected;
	
	/**
	 * The second argument becomes label, not a field named value.
	 */
	public SelectableItem(String key, String value) {
		this.label = value;
		this.key = key;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
