/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package com.belrorix.intelligence.musics.beans;

public class SnapBean {
}
