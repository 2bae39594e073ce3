/*
 * Value object holding the outcome of one image execution: the image, whether it was sampled, the
 * coil DataSource it came from and an optional disk cache key, with equals, hashCode and toString
 * based on all four fields.
 */
package unnamed;

import coil3.decode.DataSource;

public final class ExecuteResult {

	public final LoadedImage image;
	public final boolean isSampled;
	public final DataSource dataSource;
	public final String diskCacheKey;

	public ExecuteResult(LoadedImage image, boolean isSampled, DataSource dataSource, String diskCacheKey) {
		this.image = image;
		this.isSampled = isSampled;
		this.dataSource = dataSource;
		this.diskCacheKey = diskCacheKey;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ExecuteResult)) {
			return false;
		}
		ExecuteResult other = (ExecuteResult) obj;
		if (!AppUtils.objectsEqual(image, other.image)) {
			return false;
		}
		if (isSampled != other.isSampled) {
			return false;
		}
		// DataSource is compared by identity, which is enough for enum constants.
		if (dataSource != other.dataSource) {
			return false;
		}
		if (!AppUtils.objectsEqual(diskCacheKey, other.diskCacheKey)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// hashCode calls image.hashCode and dataSource.hashCode directly, so both must be
		// non-null; only a null diskCacheKey is handled, and it counts as 0.
		int i = Bits.hashWithBoolean(image.hashCode() * 31, 31, isSampled);
		int i2 = (dataSource.hashCode() + i) * 31;
		String str = diskCacheKey;
		int strHash = 0;
		if (str != null) {
			strHash = str.hashCode();
		}
		return i2 + strHash;
	}

	@Override
	public final String toString() {
		return "ExecuteResult(image=" + image + ", isSampled=" + isSampled + ", dataSource=" + dataSource + ", diskCacheKey=" + diskCacheKey + ")";
	}
}
