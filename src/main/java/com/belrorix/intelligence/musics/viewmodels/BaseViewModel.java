/*
 * Empty abstract base class with no fields or methods of its own.
 */
package com.belrorix.intelligence.musics.viewmodels;

public abstract class BaseViewModel {
}
