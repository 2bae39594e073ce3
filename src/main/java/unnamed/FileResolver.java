/*
 * Resolves a string, given a Context, either to a File or to an Object.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public interface FileResolver {
   File resolveFile(Context context, String path);

   Object resolveObject(Context context, String name);
}
