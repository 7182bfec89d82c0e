/*
 * Holds one track's sample table as parallel arrays indexed by sample number: byte offset, size,
 * timestamp in microseconds and flags, plus the sample count and the largest size. The nested
 * Builder collects each value through chained setters, and build() passes it to the private
 * constructor, which is the only way to create an instance. The arrays are stored by reference, so
 * changes made to an array after build() show up in the table.
 */
package com.google.android.exoplayer.demo.player;

public class Mp4TrackSampleTable {
  public static final int NO_SAMPLE = -1;

  public final int sampleCount;
  public final long[] offsets;
  public final int[] sizes;
  public final int maximumSize;
  public final long[] timestampsUs;
  public final int[] flags;

  private Mp4TrackSampleTable(Builder builder) {
    sampleCount = builder.sampleCount;
    offsets = builder.offsets;
    sizes = builder.sizes;
    maximumSize = builder.maximumSize;
    timestampsUs = builder.timestampsUs;
    flags = builder.flags;
  }

  @Override
  public String toString() {
    // Prints array lengths rather than contents, which keeps the string short for tables with many
    // samples.
    return "Mp4TrackSampleTable{"
        + "sampleCount=" + sampleCount
        + ", offsets=" + offsets.length
        + ", sizes=" + sizes.length
        + ", maximumSize=" + maximumSize
        + ", timestampsUs=" + timestampsUs.length
        + ", flags=" + flags.length
        + '}';
  }

  /**
   * Setters check nothing, so a setter never called leaves its field at 0 or null, and every table
   * built from one Builder shares the same arrays.
   */
  public static final class Builder {

    private int sampleCount;
    private long[] offsets;
    private int[] sizes;
    private int maximumSize;
    private long[] timestampsUs;
    private int[] flags;

    public Builder sampleCount(final int sampleCount) {
      this.sampleCount = sampleCount;
      return this;
    }

    public Builder offsets(final long[] offsets) {
      this.offsets = offsets;
      return this;
    }

    public Builder sizes(final int[] sizes) {
      this.sizes = sizes;
      return this;
    }

    public Builder maximumSize(final int maximumSize) {
      this.maximumSize = maximumSize;
      return this;
    }

    public Builder timestampsUs(final long[] timestampsUs) {
      this.timestampsUs = timestampsUs;
      return this;
    }

    public Builder flags(final int[] flags) {
      this.flags = flags;
      return this;
    }

    public Mp4TrackSampleTable build() {
      return new Mp4TrackSampleTable(this);
    }
  }

}
