/*
 * Holds a channel id paired with an integer code for the user's choice on that channel and moves
 * both to and from the Json parcel type. The parcel constructor, reached through CREATER, rebuilds
 * the bean, and writeToJsonParcel writes it out. Both handle the id before the code, so the two
 * orders must stay in step.
 */
package com.vivo.push.subscribedialog;

/**
 * The class {@link ChannelOperation} is a bean for operation information.
 */
public class ChannelOperation implements com.vivo.push.restructure.request.a.a.b {
    /**
     * The operation of user has rejected the channel.
     */
    public static final int OPERATION_USER_REJECT = 2;

    /**
     * The operation of user has allowed the channel.
     */
    public static final int OPERATION_USER_ALLOW = 1;

    /**
     * The reject threshold for user operations.
     */
    public static final int OPERATION_REJECT_THRESHOLD = 3;

    /**
     * The creater for {@link ChannelOperation}.
     * It builds the bean from its Json parcel form.
     */
    public static final com.vivo.push.restructure.request.a.a.b.a<ChannelOperation> CREATER = new com.vivo.push.restructure.request.a.a.b.a<ChannelOperation>() {
        // Gives generic parcel code a way to build a ChannelOperation from a parcel by delegating
        // to the parcel constructor.
        @Override
        public final ChannelOperation create(com.vivo.push.restructure.request.a.a.a parcel) {
            return new ChannelOperation(parcel);
        }
    };

    private String mChannelId;
    /**
     * Expected to be OPERATION_USER_ALLOW (1) or OPERATION_USER_REJECT (2), but a bean built with
     * the no-argument constructor holds 0, which matches neither.
     */
    private int mOperation;

    /**
     * Creater for a new bean.
     *
     * @param parcel The data in Json format.
     */
    public ChannelOperation(com.vivo.push.restructure.request.a.a.a parcel) {
        // Reads the id first and the code second, mirroring writeToJsonParcel.
        mChannelId = parcel.c();
        mOperation = parcel.a();
    }

    /**
     * Get the channel id of the operation.
     *
     * @return The channel id of the operation.
     */
    public String getChannelId() {
        return mChannelId;
    }

    /**
     * Get the operation code.
     *
     * @return The operation code.
     */
    public int getOperation() {
        return mOperation;
    }

    /**
     * Set the channel id.
     *
     * @param channelId The new ChannelID of this operation.
     */
    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    /**
     * Set the operation code.
     *
     * @param operation The new operation.
     */
    public void setOperation(int operation) {
        mOperation = operation;
    }

    @Override
    public String toString() {
        // For id "news" and code 2 this yields ChannelOperation{mChannelId='news', mOperation=2}.
        return "ChannelOperation{"
                + "mChannelId='" + mChannelId + '\''
                + ", mOperation=" + mOperation
                + '}';
    }

    @Override
    public void writeToJsonParcel(com.vivo.push.restructure.request.a.a.a parcel) {
        // The id is written before the operation code, and the parcel constructor depends on this
        // order.
        parcel.a(mChannelId);
        parcel.a(mOperation);
    }

    /**
     * Constructor of {@link ChannelOperation}.
     */
    public ChannelOperation() {
    }

    /**
     * Constructor of {@link ChannelOperation}.
     *
     * @param channelId     The channel of the operation.
     * @param operation     The operation code.
     */
    public ChannelOperation(String channelId, int operation) {
        // Values are kept exactly as passed, with no check that the code is 1 or 2 or that the id
        // is non-null.
        mChannelId = channelId;
        mOperation = operation;
    }
}
