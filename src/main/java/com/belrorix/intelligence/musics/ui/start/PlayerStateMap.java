/*
 * Builds a table from AppBarState ordinals to the case numbers 1, 2 and 3 for switching on that
 * state. Any slot not filled stays 0.
 */
package com.belrorix.intelligence.musics.ui.start;

public abstract class PlayerStateMap {
   public static final int[] $SwitchMap$com$snap$intelligence$musics$local$PanelState;

   // Maps each enum ordinal to its case number for switch statements.
   static {
      int[] mapping = new int[com.belrorix.intelligence.musics.local.AppBarState.values().length];
      // Each NoSuchFieldError is swallowed so the table still loads if a constant is missing at
      // run time. For example, if COLLAPSED has ordinal 0, mapping[0] becomes 1.
      try {
         mapping[com.belrorix.intelligence.musics.local.AppBarState.COLLAPSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[com.belrorix.intelligence.musics.local.AppBarState.EXPANDED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[com.belrorix.intelligence.musics.local.AppBarState.IDLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$snap$intelligence$musics$local$PanelState = mapping;
   }
}
