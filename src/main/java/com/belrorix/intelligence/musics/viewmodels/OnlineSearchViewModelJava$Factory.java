/*
 * Creates view models by reflection through the class's no-argument constructor. Any failure,
 * including a class that is not a ViewModel, is rethrown as a RuntimeException naming the class.
 */
package com.belrorix.intelligence.musics.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class OnlineSearchViewModelJava$Factory implements ViewModelProvider.Factory {
   @Override
   public final ViewModel create(Class modelClass) {
      try {
         return (ViewModel) modelClass.newInstance();
      } catch (Exception e) {
         throw new RuntimeException("Cannot create an instance of " + modelClass, e);
      }
   }
}
