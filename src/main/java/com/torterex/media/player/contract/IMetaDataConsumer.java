package com.torterex.media.player.contract;

/**
 * Takes the metadata a stream carries beside its video.
 */
public interface IMetaDataConsumer {
    IMetaDataConsumer EMPTY = new IMetaDataConsumer() {
        @Override
        public void handleMetaData(byte[] metaData) {
        }
    };

    void handleMetaData(byte[] metaData);
}
