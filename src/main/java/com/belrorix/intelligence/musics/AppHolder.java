/*
 * Pairs an App reference with a mutable int counter and implements LILlLLIII_2.
 */
package com.belrorix.intelligence.musics;

public final class AppHolder implements com.blankj.utilcode.util.LILlLLIII_2 {

    public final App app;
    public int count;

    public AppHolder(App app) {
        this.app = app;
    }
}
