/*
 * Holds a search filter made of a mode, a column name, a selection string and the selection's
 * string arguments, and carries it across a Parcel. The constructor rejects null for every
 * parameter, and the getters return the stored values. writeToParcel and the nested Creator must
 * agree on field order: mode by name, then column, selection and the arguments array.
 */
package com.velmelio.booming.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterSelection implements Parcelable {
    public static final int $stable = 8;
    private final String[] arguments;
    private final String column;
    private final SearchQuery.FilterMode mode;
    private final String selection;
    public static final Parcelable.Creator<FilterSelection> CREATOR = new FilterSelection.Creator();

    public static final class Creator implements Parcelable.Creator<FilterSelection> {
        @Override
        public final FilterSelection createFromParcel(Parcel parcel) {
            parcel.getClass();
            // valueOf throws if the stored name matches no FilterMode constant, so the mode name
            // must round-trip unchanged.
            return new FilterSelection(
                    SearchQuery.FilterMode.valueOf(parcel.readString()),
                    parcel.readString(), 
                    parcel.readString(), 
                    parcel.createStringArray()
            );
        }

        @Override
        public final FilterSelection[] newArray(int size) {
            return new FilterSelection[size];
        }
    }

    public FilterSelection(SearchQuery.FilterMode filterMode, String column, String selection, String... arguments) {
        // Each getClass call throws NullPointerException on a null argument; the elements inside
        // arguments are not checked.
        filterMode.getClass();
        column.getClass();
        selection.getClass();
        arguments.getClass();
        this.mode = filterMode;
        this.column = column;
        this.selection = selection;
        this.arguments = arguments;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public final String[] getArguments$app() {
        return this.arguments;
    }

    public final String getColumn$app() {
        return this.column;
    }

    public final SearchQuery.FilterMode getMode$app() {
        return this.mode;
    }

    public final String getSelection$app() {
        return this.selection;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Writes the enum by name, which the Creator turns back into a constant with valueOf.
        parcel.writeString(this.mode.name());
        parcel.writeString(this.column);
        parcel.writeString(this.selection);
        parcel.writeStringArray(this.arguments);
    }
}
