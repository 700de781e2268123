/*
 * Holds a channel id paired with an integer display status and moves both to and from the Json
 * parcel type. CREATER hands a parcel to the parcel constructor to rebuild the bean, and
 * writeToJsonParcel writes it back out. Both handle the id before the status, so the two orders
 * must stay in step.
 */
package com.vivo.push.subscribedialog;

/**
 * The class {@link ChannelDisplay} is a bean for channel display status.
 */
public class ChannelDisplay implements com.vivo.push.restructure.request.a.a.b {
    /**
     * Status code: the channel is not displayed because it has already been created.
     */
    public static final int NOT_DISPLAYED_CHANNEL_CREATED = 1;

    /**
     * Status code: the channel is displayed.
     */
    public static final int DISPLAYED = 0;

    /**
     * The creater for {@link ChannelDisplay}.
     */
    public static final com.vivo.push.restructure.request.a.a.b.a<ChannelDisplay> CREATER = new com.vivo.push.restructure.request.a.a.b.a<ChannelDisplay>() {
        // Lets generic parcel code build a ChannelDisplay without knowing its constructors, since
        // it only passes the parcel on to the parcel constructor.
        @Override
        public final ChannelDisplay create(com.vivo.push.restructure.request.a.a.a parcel) {
            return new ChannelDisplay(parcel);
        }
    };

    private String mChannelId;
    /**
     * Meant to hold DISPLAYED (0) or NOT_DISPLAYED_CHANNEL_CREATED (1), though neither the setter
     * nor the constructors check the range.
     */
    private int mDisplayStatus;

    /**
     * Creater for a new bean.
     *
     * @param parcel The data in Json format.
     */
    public ChannelDisplay(com.vivo.push.restructure.request.a.a.a parcel) {
        // The id is taken first and the status second, matching writeToJsonParcel, so reordering
        // only one side would pair each field with the other's value.
        mChannelId = parcel.c();
        mDisplayStatus = parcel.a();
    }

    /**
     * Get the id of the channel.
     *
     * @return The channel id.
     */
    public String getChannelId() {
        return mChannelId;
    }

    /**
     * Get the channel display status.
     *
     * @return The status code for channel display.
     */
    public int getDisplayStatus() {
        return mDisplayStatus;
    }

    /**
     * Set channel id.
     *
     * @param channelId The new id.
     */
    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    /**
     * Set channel display status.
     *
     * @param displayStatus The new status code.
     */
    public void setDisplayStatus(int displayStatus) {
        mDisplayStatus = displayStatus;
    }

    @Override
    public String toString() {
        // For id "abc" and status 1 this gives ChannelDisplay{mChannelId='abc', mDisplayStatus=1},
        // and a null id prints as 'null'.
        return "ChannelDisplay{"
                + "mChannelId='" + mChannelId + '\''
                + ", mDisplayStatus=" + mDisplayStatus
                + '}';
    }

    @Override
    public void writeToJsonParcel(com.vivo.push.restructure.request.a.a.a parcel) {
        // Id goes out before status, the order in which the parcel constructor reads them back.
        parcel.a(mChannelId);
        parcel.a(mDisplayStatus);
    }

    /**
     * Constructor of {@link ChannelDisplay}.
     */
    public ChannelDisplay() {
    }

    /**
     * Constructor of {@link ChannelDisplay}.
     *
     * @param channelId         Id of the channel to set.
     * @param channelDisplay    Display status of the channel to set.
     */
    public ChannelDisplay(String channelId, int channelDisplay) {
        // Stores both values as given, so any int is accepted, whereas the no-argument constructor
        // leaves the id null and the status 0, which equals DISPLAYED.
        mChannelId = channelId;
        mDisplayStatus = channelDisplay;
    }
}
