/*
 * Holds the navigation arguments for a genre detail screen in a map keyed by argument name, with
 * one required non-null Genre stored under "extraGenre". fromBundle checks a Bundle and unpacks it
 * into that map; on any failure it reports through the check helpers and returns null. The getter,
 * equals, hashCode and toString all read that single entry back from the map.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.velmelio.booming.data.model.Genre;

import java.io.Serializable;
import java.util.HashMap;

public final class GenreDetailFragmentArgs implements NavArgs {
   /**
    * Raw map from argument name to value; the map constructor fills it from the given map.
    */
   public final HashMap arguments = new HashMap();

   public GenreDetailFragmentArgs() {
   }

   public GenreDetailFragmentArgs(HashMap map) {
      this.arguments.putAll(map);
   }

   public static GenreDetailFragmentArgs fromBundle(Bundle bundle) {
      GenreDetailFragmentArgs args = new GenreDetailFragmentArgs();
      // The class loader is set before reading so the Bundle can rebuild the Genre it holds.
      bundle.setClassLoader(GenreDetailFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("extraGenre")) {
         // Genre must be Parcelable or Serializable to be carried in a Bundle; if it is neither,
         // fail and return null.
         if (!Parcelable.class.isAssignableFrom(Genre.class) && !Serializable.class.isAssignableFrom(Genre.class)) {
            TypeChecks.fail(Genre.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            return null;
         }

         Genre genre = (Genre)bundle.get("extraGenre");
         // A key that is present but mapped to null is rejected just like a missing key.
         if (genre == null) {
            ArgumentChecks.fail("Argument \"extraGenre\" is marked as non-null but was passed a null value.");
            return null;
         }

         args.arguments.put("extraGenre", genre);
      } else {
         ArgumentChecks.fail("Required argument \"extraGenre\" is missing and does not have an android:defaultValue");
         return null;
      }

      return args;
   }

   public final Genre getExtraGenre() {
      return (Genre)this.arguments.get("extraGenre");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         GenreDetailFragmentArgs that = (GenreDetailFragmentArgs)other;
         // Presence of the key is compared first, so an instance without the key never equals one
         // that has it, even when the latter maps it to null.
         if (this.arguments.containsKey("extraGenre") != that.arguments.containsKey("extraGenre")) {
            return false;
         } else {
            return this.getExtraGenre() != null ? this.getExtraGenre().equals(that.getExtraGenre()) : that.getExtraGenre() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // With no genre the hash stays 31; with a genre it becomes 31 plus the genre's hash.
      int result = 31;
      if (this.getExtraGenre() != null) {
         result = 31 + this.getExtraGenre().hashCode();
      }

      return result;
   }

   @Override
   public final String toString() {
      return "GenreDetailFragmentArgs{extraGenre=" + this.getExtraGenre() + "}";
   }
}
