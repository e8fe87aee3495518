/*
 * Rebuilds app models from a Parcel for the Parcelable machinery. createFromParcel reads values
 * positionally and passes them straight into the model's constructor, and newArray answers a typed
 * array of the same model. Both switch on the same kind, so a kind other than 3, 4, 5, 6 or 8
 * throws in each.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.crop.ImageCrop;
import app.event.EventModel;
import app.media.model.AlbumModel;

import checklist.model.ChecklistModel;
import checklist.model.ListItemModel;

/**
 * One Parcelable.Creator for several models; kind picks the model (3 AlbumModel, 4 ChecklistModel,
 * 5 ListItemModel, 6 EventModel, 8 ImageCrop).
 * Each case reads the values in the order the model's writeToParcel writes them.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance serves exactly one model type.
     */
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Java evaluates constructor arguments left to right, so the order of the read calls is
        // the order values leave the parcel; moving one argument shifts every later read.
        switch (kind) {
            case 3:
                // Booleans travel as ints: readInt() != 0 turns any non-zero value into true.
                return new AlbumModel(in.readString(), in.readString(), in.readString(), in.readLong(),
                        in.readLong(), in.readLong(), in.readInt(), in.readInt(), in.readInt() != 0,
                        in.readLong(), in.readInt() != 0);
            case 4:
                return new ChecklistModel(in.readString(), in.readString(), in.readLong(), in.readLong(),
                        in.readInt(), in.readInt(), in.readString(), in.readString(), in.readInt() != 0,
                        in.readLong());
            case 5:
                return new ListItemModel(in.readString(), in.readLong(), in.readString(), in.readLong(),
                        in.readLong(), in.readLong(), in.readString(), in.readString(), in.readInt() != 0,
                        in.readInt() != 0, in.readLong(), in.readInt(), in.readInt());
            case 6:
                return new EventModel(in.readLong(), in.readString(), in.readLong(), in.readLong(),
                        in.readInt(), in.readInt() != 0, in.readLong(), in.readString(), in.readLong(),
                        in.readInt() != 0, in.readInt() != 0);
            case 8:
                return new ImageCrop(in.readInt(), in.readInt(), in.readString(), in.readString(),
                        in.readString());
            default:
                // An unknown kind fails here with an exception instead of returning null.
                throw new IllegalArgumentException("No model for creator kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Lists the same kinds as createFromParcel, so the creator and the array stay in step.
        switch (kind) {
            case 3:
                return new AlbumModel[size];
            case 4:
                return new ChecklistModel[size];
            case 5:
                return new ListItemModel[size];
            case 6:
                return new EventModel[size];
            case 8:
                return new ImageCrop[size];
            default:
                throw new IllegalArgumentException("No model for creator kind " + kind);
        }
    }
}
