/*
 * Holds one set of editor effect values, with a process-wide counter giving each
 * default-constructed instance its own id. Instances can be reset, copied field by field, or
 * written to and read from a Parcel. writeToParcel and the Parcel constructor must use the same
 * field order (contrast before saturation, order before vignetteStrength), or values land in the
 * wrong fields.
 */
package bitmap.effects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class FilterSettings implements Serializable, Parcelable {

	/**
	 * Starts at 0; the copy and Parcel constructors keep the source's id, so copies share their
	 * original's id.
	 */
	public static final AtomicInteger idGenerator = new AtomicInteger(0);

	public int brightness;
	public int saturation;
	public int contrast;
	public int opacity;
	public int tint;
	public int overlayIndex;
	public int borderIndex;
	public int textureIndex;
	public int filterIndex;
	public float vignetteStrength = 0.0f;
	public int blurIntensity = 0;
	public float sharpnessStrength = 0.0f;
	public float graininessStrength = 0.0f;
	public int order = 0;
	public int id;

	/**
	 * reset() leaves id and order alone, so the constructor sets them itself.
	 */
	public FilterSettings() {
		reset();
		id = idGenerator.getAndIncrement();
		order = 0;
	}

	public FilterSettings(Parcel in) {
		this.brightness = in.readInt();
		this.contrast = in.readInt();
		this.saturation = in.readInt();
		this.opacity = in.readInt();
		this.tint = in.readInt();
		this.overlayIndex = in.readInt();
		this.borderIndex = in.readInt();
		this.textureIndex = in.readInt();
		this.filterIndex = in.readInt();
		this.order = in.readInt();
		this.vignetteStrength = in.readFloat();
		this.blurIntensity = in.readInt();
		this.sharpnessStrength = in.readFloat();
		this.graininessStrength = in.readFloat();
		this.id = in.readInt();
	}

	/**
	 * Copies order and id as well, so the copy matches the source in every field.
	 */
	public FilterSettings(FilterSettings other) {
		copyFrom(other);
	}

	/**
	 * Restores the defaults, opacity 50 and every other effect value zero, while order and id stay
	 * as they are.
	 */
	public void reset() {
		brightness = 0;
		saturation = 0;
		contrast = 0;
		opacity = 50;
		tint = 0;
		overlayIndex = 0;
		borderIndex = 0;
		textureIndex = 0;
		filterIndex = 0;
		vignetteStrength = 0.0f;
		blurIntensity = 0;
		sharpnessStrength = 0.0f;
		graininessStrength = 0.0f;
	}

	public void copyFrom(FilterSettings other) {
		this.brightness = other.brightness;
		this.saturation = other.saturation;
		this.contrast = other.contrast;
		this.opacity = other.opacity;
		this.tint = other.tint;
		this.overlayIndex = other.overlayIndex;
		this.borderIndex = other.borderIndex;
		this.textureIndex = other.textureIndex;
		this.filterIndex = other.filterIndex;
		this.vignetteStrength = other.vignetteStrength;
		this.blurIntensity = other.blurIntensity;
		this.sharpnessStrength = other.sharpnessStrength;
		this.graininessStrength = other.graininessStrength;
		this.order = other.order;
		this.id = other.id;
	}

	@Override
	public int describeContents() {
		// Zero: the parcel written below holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.brightness);
		dest.writeInt(this.contrast);
		dest.writeInt(this.saturation);
		dest.writeInt(this.opacity);
		dest.writeInt(this.tint);
		dest.writeInt(this.overlayIndex);
		dest.writeInt(this.borderIndex);
		dest.writeInt(this.textureIndex);
		dest.writeInt(this.filterIndex);
		dest.writeInt(this.order);
		dest.writeFloat(this.vignetteStrength);
		dest.writeInt(this.blurIntensity);
		dest.writeFloat(this.sharpnessStrength);
		dest.writeFloat(this.graininessStrength);
		dest.writeInt(this.id);
	}

	/**
	 * Android looks up this static field to rebuild instances, through the Parcel constructor,
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<FilterSettings> CREATOR = new Parcelable.Creator<FilterSettings>() {
		@Override
		public FilterSettings createFromParcel(Parcel source) {
			return new FilterSettings(source);
		}

		@Override
		public FilterSettings[] newArray(int size) {
			return new FilterSettings[size];
		}
	};
}
