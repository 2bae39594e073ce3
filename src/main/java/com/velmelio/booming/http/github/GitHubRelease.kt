/*
 * Models one release from GitHub's releases API and decides whether the user should hear about it.
 * shouldNotify chains three checks: an installable APK asset exists, the tag's version is higher
 * than the installed versionName, and the tag is not the one ignore() saved in the
 * SharedPreferences that Koin supplies. The release and its assets are Parcelable through
 * hand-written code, so the field order in each writeToParcel must match its CREATOR.
 * createDownloadRequest turns the first installable asset into a DownloadManager request.
 */
package com.velmelio.booming.http.github

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.edit
import androidx.core.net.toUri
import com.velmelio.booming.R
import extensions.packageInfo
import io.github.g00fy2.versioncompare.Version
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

@Serializable
class GitHubRelease(
    @SerialName("name") val name: String,
    @SerialName("tag_name") private val tag: String,
    @SerialName("html_url") val url: String,
    @SerialName("published_at") private val date: String,
    @SerialName("body") val body: String,
    @SerialName("prerelease") private val prerelease: Boolean,
    @SerialName("assets") private val downloads: List<ReleaseAsset>
) : Parcelable, KoinComponent {

    @Serializable
    class ReleaseAsset(
        @SerialName("name") val name: String,
        @SerialName("content_type") private val contentType: String,
        @SerialName("state") private val state: String,
        @SerialName("size") private val size: Long,
        @SerialName("browser_download_url") val downloadUrl: String
    ) : Parcelable {

        /**
         * An asset qualifies only if it has the APK MIME type and its name contains "normal".
         * Other APK variants are ignored by hasInstallableAsset and createDownloadRequest.
         */
        fun isInstallableApk(): Boolean {
            return contentType == "application/vnd.android.package-archive" &&
                    name.contains("normal")
        }

        override fun describeContents(): Int = 0

        /**
         * The order (four strings, then the Long size, then downloadUrl) must match the reads in
         * CREATOR.createFromParcel exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(contentType)
            dest.writeString(state)
            dest.writeLong(size)
            dest.writeString(downloadUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReleaseAsset> = object : Parcelable.Creator<ReleaseAsset> {
                // Each readString()!! expects non-null text. That holds for parcels written by
                // writeToParcel, because every field is non-null.
                override fun createFromParcel(parcel: Parcel) = ReleaseAsset(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<ReleaseAsset>(size)
            }
        }
    }

    fun hasInstallableAsset(): Boolean = downloads.any { it.isInstallableApk() }

    /**
     * Instant.parse expects ISO-8601 instant text and throws if published_at has any other form.
     */
    fun getPublishedAt(): Instant = Instant.parse(date)

    /**
     * The && chain short-circuits, so the version lookup and the preference read run only when the
     * earlier checks pass.
     */
    fun shouldNotify(context: Context): Boolean {
        return hasInstallableAsset() &&
                isNewerThanInstalled(context) &&
                !isReleaseIgnored()
    }

    /**
     * Returns true, meaning the release counts as newer, when packageInfo gives null, versionName
     * is null, or NameNotFoundException is thrown. A leading "v" or "V" is stripped from the tag,
     * so "v1.4.0" against installed "1.3.2" compares 1.4.0 > 1.3.2 and gives true, while equal
     * versions give false.
     */
    fun isNewerThanInstalled(context: Context): Boolean {
        try {
            val pm = context.packageManager
            val installed = pm.packageInfo()
            val installedVersion = Version(installed?.versionName ?: return true)
            val releaseVersion = Version(if (tag.startsWith("v", ignoreCase = true)) tag.substring(1) else tag)
            return releaseVersion > installedVersion
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return true
    }

    fun isPrerelease(): Boolean {
        return prerelease
    }

    /**
     * Only one tag is stored, so ignoring a release replaces any tag ignored before. A later
     * release with a different tag will notify again.
     */
    fun ignore() {
        val preferences = get<SharedPreferences>()
        preferences.edit {
            putString("ignored_release", tag)
        }
    }

    private fun isReleaseIgnored(): Boolean {
        val preferences = get<SharedPreferences>()
        return preferences.getString("ignored_release", null) == tag
    }

    override fun describeContents(): Int = 0

    /**
     * The flag is written as 1 or 0, and the asset count comes before the assets so
     * createFromParcel knows how many to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(tag)
        dest.writeString(url)
        dest.writeString(date)
        dest.writeString(body)
        dest.writeInt(if (prerelease) 1 else 0)
        dest.writeInt(downloads.size)
        for (asset in downloads) {
            asset.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GitHubRelease> = object : Parcelable.Creator<GitHubRelease> {
            override fun createFromParcel(parcel: Parcel): GitHubRelease = GitHubRelease(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                mutableListOf<ReleaseAsset>().also {
                    // The count is read right after the prerelease int, matching the write order.
                    // Each asset then consumes its own five values in sequence.
                    val assetCount = parcel.readInt()
                    for (i in 0..<assetCount) {
                        it.add(ReleaseAsset.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int): Array<GitHubRelease?> = arrayOfNulls(size)
        }
    }

    /**
     * Prepares a [DownloadManager.Request] for the APK asset.
     * Returns null if no installable asset is found.
     */
    fun createDownloadRequest(context: Context): DownloadManager.Request? {
        // If several assets qualify, only the first is downloaded.
        val apkAsset = downloads.firstOrNull { it.isInstallableApk() } ?: return null

        // The file is saved in the public Downloads directory under the asset's name, and the
        // notification stays after completion.
        return DownloadManager.Request(apkAsset.downloadUrl.toUri())
            .setTitle(apkAsset.name)
            .setDescription(context.getString(R.string.downloading_update))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkAsset.name)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    }
}
