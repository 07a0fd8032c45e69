/*
 * Ranked search keyword with its current rank, previous rank and a status string. It is Parcelable
 * so it can be passed in bundles and intents.
 */
package app.search3;

import android.os.Parcel;
import android.os.Parcelable;

public class RankKeyword implements Parcelable {
    public String keyword;
    public int rank;
    public int preRank;
    public String status;

    /**
     * Reads the fields in the order writeToParcel writes them: keyword, rank, preRank, status;
     * changing one order without the other misreads every later field.
     */
    public RankKeyword(Parcel src) {
        this.keyword = src.readString();
        this.rank = src.readInt();
        this.preRank = src.readInt();
        this.status = src.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(rank);
        dest.writeInt(preRank);
        dest.writeString(status);
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RankKeyword> CREATOR = new Creator<RankKeyword>() {
        @Override
        public RankKeyword createFromParcel(Parcel source) {
            return new RankKeyword(source);
        }

        @Override
        public RankKeyword[] newArray(int size) {
            return new RankKeyword[size];
        }
    };
}
