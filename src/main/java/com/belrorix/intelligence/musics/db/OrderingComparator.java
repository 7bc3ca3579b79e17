/*
 * Comparator with two modes fixed at construction. Mode 0 orders GroupedEntry objects by a String
 * derived from their members through a CollectionsKt call that applies NameTransform. Any other
 * mode orders SortedEntry objects by sortKey. Both modes compare through
 * ValueComparison.compareValues.
 */
package com.belrorix.intelligence.musics.db;

import java.util.ArrayList;
import java.util.Comparator;

import entities.GroupedEntry;
import entities.SortedEntry;

import kotlin.collections.CollectionsKt;

import ordering.ValueComparison;

public final class OrderingComparator implements Comparator {
	
	public final int sortMode;
	
	public OrderingComparator(int sortMode) {
		this.sortMode = sortMode;
	}
	
	@Override
	public final int compare(Object o1, Object o2) {
		switch (this.sortMode) {
			case 0:
				// Both arguments are cast, so a list that mixes entry types throws
				// ClassCastException.
				ArrayList members = ((GroupedEntry)o1).members;
				String grouping1 =
						CollectionsKt.lLlILlI(members, "", null, null, NameTransform.INSTANCE, 30);
				String grouping2 =
						CollectionsKt.lLlILlI( ((GroupedEntry)o2).members, "", null, null, NameTransform.INSTANCE, 30);
				return ValueComparison.compareValues(grouping1, grouping2);
			
			default:
				return ValueComparison.compareValues( ((SortedEntry)o1).sortKey, ((SortedEntry)o2).sortKey);
		}
	}
}
