package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.crop.ImageCrop;
import app.media.model.AlbumModel;

/**
 * One Parcelable.Creator for several models; kind picks the model (3 AlbumModel, 8 ImageCrop).
 * Each case reads the values in the order the model's writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (kind) {
            case 3:
                return new AlbumModel(in.readString(), in.readString(), in.readString(), in.readLong(),
                        in.readLong(), in.readLong(), in.readInt(), in.readInt(), in.readInt() != 0,
                        in.readLong(), in.readInt() != 0);
            case 8:
                return new ImageCrop(in.readInt(), in.readInt(), in.readString(), in.readString(),
                        in.readString());
            default:
                throw new IllegalArgumentException("No model for creator kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new AlbumModel[size];
            case 8:
                return new ImageCrop[size];
            default:
                throw new IllegalArgumentException("No model for creator kind " + kind);
        }
    }
}
