/*
 * Carries a display message with an optional flag, position, two extra strings and a link target,
 * and can be passed through an Android Parcel. Each constructor sets only its own arguments, and
 * the other fields keep their defaults: empty strings, false, 0 and a null model.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

/* 메시지 아이템 */
public final class MessageItem implements Parcelable
{
    // ----------------------------------------------------------------------------------
    // 메시지
    public String msg                   = "";
    // 타입 플래그
    public boolean isType               = false;
    // 위치
    public int pos 			            = 0;
    // 추가 데이터
    public String data                  = "";
    public String data2                 = "";
    // 링크 데이터
    public LinkTarget model;
    // ----------------------------------------------------------------------------------

    public MessageItem(String msg)
    {
        this.msg = msg;
        this.isType = false;
    }

    public MessageItem(String msg, int pos)
    {
        this.msg = msg;
        this.pos = pos;
    }

    public MessageItem(String msg, boolean bool)
    {
        this.msg = msg;
        this.isType = bool;
    }

    public MessageItem(String msg, String data, int pos)
    {
        this.msg = msg;
        this.data = data;
        this.pos = pos;
    }

    public MessageItem(String msg, String data)
    {
        this.msg = msg;
        this.isType = false;
        this.data = data;
    }

    public MessageItem(String msg, String data, String data2)
    {
        this.msg = msg;
        this.data = data;
        this.data2 = data2;
    }

    public MessageItem(String msg, String data, boolean isType)
    {
        this.msg = msg;
        this.isType = isType;
        this.data = data;
    }

    public MessageItem(String msg, LinkTarget model)
    {
        this.msg = msg;
        this.model = model;
    }

    /**
     * Link details for a message; constructors that omit them leave url null and index 0.
     */
    public static final class LinkTarget
    {
        public String target;
        public String url;
        public int index;

        public LinkTarget(String target)
        {
            this.target = target;
        }

        public LinkTarget(String target, int index)
        {
            this.target = target;
            this.index = index;
        }

        public LinkTarget(String target, String url)
        {
            this.target = target;
            this.url = url;
        }

        public LinkTarget(String target, String url, int index)
        {
            this.target = target;
            this.index = index;
            this.url = url;
        }
    }

    // ----------------------------------------------------------------------------------
    public MessageItem(Parcel in)
    {
        // Reads in the exact order writeToParcel writes: msg, flag byte, pos, data, data2. model
        // is neither written nor read, so an unparceled copy always has model null.
        msg = in.readString();
        isType = in.readByte() != 0;
        pos = in.readInt();
        data = in.readString();
        data2 = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(msg);
        // The flag travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isType ? 1 : 0));
        dest.writeInt(pos);
        dest.writeString(data);
        dest.writeString(data2);
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<MessageItem> CREATOR = new Creator<MessageItem>()
    {
        @Override
        public MessageItem createFromParcel(Parcel in)
        {
            return new MessageItem(in);
        }

        @Override
        public MessageItem[] newArray(int size)
        {
            return new MessageItem[size];
        }
    };
    // ----------------------------------------------------------------------------------
}
