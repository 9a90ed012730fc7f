/*
 * Supplies the distribution channel name through a single getter.
 */
package com.ralterix.android.ad.core.config;

/**
 * The app's distribution channel. Java, so Kotlin callers may read it as getChannel() or .channel.
 */
public interface ChannelInfoProvider {
    String getChannel();
}
