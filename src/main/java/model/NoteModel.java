package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import java.util.Objects;

import app.note.Note;
import expression.ContentStyle;
import expression.FooterStyle;

/**
 * A diary entry as the screens hold it: the columns of a notes row (diaryTime is an epoch day;
 * mood and weather as their styles, stored by ordinal) plus expanded, the list row's open/closed state, which is never saved.
 * Parcelable so it can travel in the "note" extra and in a SavedStateHandle.
 */
public final class NoteModel implements Parcelable {
    public static final Creator<NoteModel> CREATOR = new Creator<NoteModel>() {
        @Override
        public NoteModel createFromParcel(Parcel in) {
            return new NoteModel(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(),
                    in.readLong(), ContentStyle.valueOf(in.readString()), FooterStyle.valueOf(in.readString()),
                    in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(),
                    in.readInt() != 0, in.readInt() != 0, in.readLong(), in.readInt() != 0);
        }

        @Override
        public NoteModel[] newArray(int size) {
            return new NoteModel[size];
        }
    };

    public String title;
    public String content;
    public String contentLess;
    public long createTime;
    public long modifyTime;
    public long diaryTime;
    public ContentStyle mood;
    public FooterStyle weather;
    public String sound;
    public String picture;
    public String address;
    public long lon;
    public long lat;
    public boolean draft;
    public boolean deleted;
    public long id;
    public boolean expanded;

    /** A new, empty entry written now and dated today; mood and weather start at LAUGH and SUNNY. */
    public NoteModel() {
        this("", "", "", System.currentTimeMillis(), System.currentTimeMillis(), LocalDate.now().toEpochDay(),
                ContentStyle.LAUGH, FooterStyle.SUNNY, "", "", "", 0L, 0L, false, false, 0L, false);
    }

    public NoteModel(String title, String content, String contentLess, long createTime, long modifyTime,
                     long diaryTime, ContentStyle mood, FooterStyle weather, String sound, String picture,
                     String address, long lon, long lat, boolean draft, boolean deleted, long id, boolean expanded) {
        this.title = title;
        this.content = content;
        this.contentLess = contentLess;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.diaryTime = diaryTime;
        this.mood = mood;
        this.weather = weather;
        this.sound = sound;
        this.picture = picture;
        this.address = address;
        this.lon = lon;
        this.lat = lat;
        this.draft = draft;
        this.deleted = deleted;
        this.id = id;
        this.expanded = expanded;
    }

    /** The model of a stored row; mood and weather are read back from their ordinals. */
    public static NoteModel fromNote(Note note) {
        return new NoteModel(note.title, note.content, note.contentLess, note.createTime, note.modifyTime,
                note.diaryTime, ContentStyle.values()[note.mood], FooterStyle.values()[note.weather], note.sound,
                note.picture, note.address, note.lon, note.lat, note.draft, note.deleted, note.id, false);
    }

    /**
     * Each bit set in mask keeps that field of the model (bit 0 title ... bit 16 expanded); a clear
     * bit takes id, title or content from the arguments and leaves the other fields as they are.
     */
    public static NoteModel copy(NoteModel model, long id, String title, String content, int mask) {
        return new NoteModel((mask & 1) != 0 ? model.title : title, (mask & 2) != 0 ? model.content : content,
                model.contentLess, model.createTime, model.modifyTime, model.diaryTime, model.mood, model.weather,
                model.sound, model.picture, model.address, model.lon, model.lat, model.draft, model.deleted,
                (mask & 32768) != 0 ? model.id : id, model.expanded);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteModel)) {
            return false;
        }
        NoteModel other = (NoteModel) obj;
        return Objects.equals(title, other.title) && Objects.equals(content, other.content)
                && Objects.equals(contentLess, other.contentLess) && createTime == other.createTime
                && modifyTime == other.modifyTime && diaryTime == other.diaryTime && mood == other.mood
                && weather == other.weather && Objects.equals(sound, other.sound)
                && Objects.equals(picture, other.picture) && Objects.equals(address, other.address)
                && lon == other.lon && lat == other.lat && draft == other.draft && deleted == other.deleted
                && id == other.id && expanded == other.expanded;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, content, contentLess, createTime, modifyTime, diaryTime, mood, weather, sound,
                picture, address, lon, lat, draft, deleted, id, expanded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(content);
        out.writeString(contentLess);
        out.writeLong(createTime);
        out.writeLong(modifyTime);
        out.writeLong(diaryTime);
        out.writeString(mood.name());
        out.writeString(weather.name());
        out.writeString(sound);
        out.writeString(picture);
        out.writeString(address);
        out.writeLong(lon);
        out.writeLong(lat);
        out.writeInt(draft ? 1 : 0);
        out.writeInt(deleted ? 1 : 0);
        out.writeLong(id);
        out.writeInt(expanded ? 1 : 0);
    }
}
