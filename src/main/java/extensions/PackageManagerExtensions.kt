package extensions

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * The installed package's info; throws [PackageManager.NameNotFoundException] when the package is
 * not installed, which callers catch.
 */
fun PackageManager.packageInfo(packageName: String = "com.velmelio.booming"): PackageInfo? =
    getPackageInfo(packageName, 0)
