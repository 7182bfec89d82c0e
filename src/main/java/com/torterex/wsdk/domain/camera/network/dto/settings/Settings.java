/*
 * Defines an immutable protobuf message tree on the Wire runtime that describes a settings set. It
 * holds a required version triple, then repeated lists of display hints, modes (each with settings
 * and selectable options), filters, commands and mode maps. Each message type pairs final public
 * fields with a private ProtoAdapter that sizes, encodes, decodes and redacts it, and with a
 * mutable Builder whose build() checks required fields before calling the constructor. Decoding
 * always fills a fresh Builder, so the same required-field checks apply to bytes read from the
 * wire. Unrecognized tags and enum numbers are kept as unknown fields and written back on encode.
 */
package com.torterex.wsdk.domain.camera.network.dto.settings;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Root message. version_major, version_minor and schema_version are required. The five lists are
 * repeated: they may be empty but never hold a null element once built.
 */
public final class Settings extends AndroidMessage<Settings, Settings.Builder> {
  /**
   * The one adapter every encode, decode, size and redact of a Settings goes through. It is passed
   * to the superclass constructor and to CREATOR, so it must be initialized before CREATOR, and
   * its place as the first static field ensures that.
   */
  public static final ProtoAdapter<Settings> ADAPTER = new ProtoAdapter_Settings();

  /**
   * Android Parcelable factory built from ADAPTER. A parcel therefore carries the encoded bytes,
   * unknown fields included, and reading one runs the full decode path with its required-field
   * checks.
   */
  public static final Parcelable.Creator<Settings> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Proto default of zero for version_major. build() never falls back to it, so a builder that
   * leaves version_major null still throws instead of producing 0.
   */
  public static final Integer DEFAULT_VERSION_MAJOR = 0;

  public static final Integer DEFAULT_VERSION_MINOR = 0;

  public static final Integer DEFAULT_SCHEMA_VERSION = 0;

  /**
   * Tag 1, INT32, required: build() refuses null, so every built Settings holds a value here. As
   * protobuf sign-extends INT32, a negative number costs a ten-byte varint on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer version_major;

  /**
   * Tag 2, required INT32, sized, written and read the same way as version_major.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer version_minor;

  /**
   * Tag 3, required INT32. It is the last scalar written before the repeated message lists.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer schema_version;

  /**
   * Repeated DisplayHint messages under tag 4. Each element is written as its own tagged,
   * length-delimited record, so an empty list adds no bytes at all.
   */
  @WireField(
      tag = 4,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$DisplayHint#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DisplayHint> displayHints;

  /**
   * Repeated Mode messages under tag 5. Each Mode nests its own Setting list, so decoding one
   * element can recurse two levels further.
   */
  @WireField(
      tag = 5,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$Mode#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Mode> modes;

  /**
   * Repeated Filter messages under tag 6. Each element must itself hold a Blacklist, or its decode
   * fails.
   */
  @WireField(
      tag = 6,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$Filter#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Filter> filters;

  /**
   * Repeated Command messages under tag 7. Elements keep the order in which their tags appeared in
   * the input.
   */
  @WireField(
      tag = 7,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$Command#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Command> commands;

  /**
   * Repeated ModeMap messages under tag 8. Each element needs all five of its own required fields,
   * enums included.
   */
  @WireField(
      tag = 8,
      adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$ModeMap#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ModeMap> modeMaps;

  /**
   * Constructor for code that assembles a Settings by hand. It passes an empty unknown-field set,
   * so the result carries no unrecognized data.
   */
  public Settings(Integer version_major, Integer version_minor, Integer schema_version,
      List<DisplayHint> displayHints, List<Mode> modes, List<Filter> filters,
      List<Command> commands, List<ModeMap> modeMaps) {
    this(version_major, version_minor, schema_version, displayHints, modes, filters, commands, modeMaps, ByteString.EMPTY);
  }

  /**
   * Every construction path, Builder.build() included, ends here. Required fields are not checked
   * in this constructor, only in Builder.build(), so a direct call can store nulls that equals()
   * and hashCode() do not expect.
   */
  public Settings(Integer version_major, Integer version_minor, Integer schema_version,
      List<DisplayHint> displayHints, List<Mode> modes, List<Filter> filters,
      List<Command> commands, List<ModeMap> modeMaps, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version_major = version_major;
    this.version_minor = version_minor;
    this.schema_version = schema_version;
    // Each list is turned into an immutable list, so changes a caller later makes to the list it
    // passed in do not reach the message. A null element is rejected with the list's name.
    this.displayHints = Internal.immutableCopyOf("displayHints", displayHints);
    this.modes = Internal.immutableCopyOf("modes", modes);
    this.filters = Internal.immutableCopyOf("filters", filters);
    this.commands = Internal.immutableCopyOf("commands", commands);
    this.modeMaps = Internal.immutableCopyOf("modeMaps", modeMaps);
  }

  /**
   * Returns a builder seeded with this message's values, so one field can be changed and the
   * message rebuilt.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version_major = version_major;
    builder.version_minor = version_minor;
    builder.schema_version = schema_version;
    // copyOf gives the builder mutable lists of its own, so add() or remove() on the builder
    // leaves this message's immutable lists unchanged.
    builder.displayHints = Internal.copyOf("displayHints", displayHints);
    builder.modes = Internal.copyOf("modes", modes);
    builder.filters = Internal.copyOf("filters", filters);
    builder.commands = Internal.copyOf("commands", commands);
    builder.modeMaps = Internal.copyOf("modeMaps", modeMaps);
    // Unknown fields are carried over, so a message rebuilt from this builder still re-encodes
    // data this schema does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares field by field, unknown fields first. Two messages with equal known values but
   * different unrecognized bytes are therefore unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Settings)) return false;
    Settings o = (Settings) other;
    // Plain equals() is used on the required fields and lists because build() guarantees they are
    // non-null.
    return unknownFields().equals(o.unknownFields())
        && version_major.equals(o.version_major)
        && version_minor.equals(o.version_minor)
        && schema_version.equals(o.schema_version)
        && displayHints.equals(o.displayHints)
        && modes.equals(o.modes)
        && filters.equals(o.filters)
        && commands.equals(o.commands)
        && modeMaps.equals(o.modeMaps);
  }

  /**
   * Computes the hash lazily and caches it in the superclass's hashCode field, with 0 meaning not
   * yet computed. A total that happens to come out as 0 is recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, in the same
      // field order as equals(). With unknown-field hash u and version_major 1, the first two
      // steps give u*37 + 1. Overflow wraps silently in int arithmetic.
      result = unknownFields().hashCode();
      result = result * 37 + version_major.hashCode();
      result = result * 37 + version_minor.hashCode();
      result = result * 37 + schema_version.hashCode();
      result = result * 37 + displayHints.hashCode();
      result = result * 37 + modes.hashCode();
      result = result * 37 + filters.hashCode();
      result = result * 37 + commands.hashCode();
      result = result * 37 + modeMaps.hashCode();
      // Storing the result lets later calls skip the recomputation. This works because every field
      // is final and every list is immutable.
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Every part is appended with a leading ", ". The final replace(0, 2, ...) turns that first
   * separator into the type name: ", version_major=1, version_minor=0" becomes
   * "Settings{version_major=1, version_minor=0}". Empty lists are left out.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", version_major=").append(version_major);
    builder.append(", version_minor=").append(version_minor);
    builder.append(", schema_version=").append(schema_version);
    if (!displayHints.isEmpty()) builder.append(", displayHints=").append(displayHints);
    if (!modes.isEmpty()) builder.append(", modes=").append(modes);
    if (!filters.isEmpty()) builder.append(", filters=").append(filters);
    if (!commands.isEmpty()) builder.append(", commands=").append(commands);
    if (!modeMaps.isEmpty()) builder.append(", modeMaps=").append(modeMaps);
    return builder.replace(0, 2, "Settings{").append('}').toString();
  }

  /**
   * Adapter for Settings. It is declared LENGTH_DELIMITED, so wherever a Settings is written as a
   * field it goes out as tag, byte length, then body.
   */
  private static final class ProtoAdapter_Settings extends ProtoAdapter<Settings> {
    ProtoAdapter_Settings() {
      super(FieldEncoding.LENGTH_DELIMITED, Settings.class);
    }

    /**
     * Must stay in step with encode(): enclosing messages write this number as the length prefix,
     * so a field added to one but not the other corrupts the framing. Example: version_major 1
     * costs one tag byte (tag 1, varint type) plus one value byte, so 2 bytes. Each list element
     * adds its tag byte, a length varint and its own encodedSize.
     */
    @Override
    public int encodedSize(Settings value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.version_major)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.version_minor)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.schema_version)
          + DisplayHint.ADAPTER.asRepeated().encodedSizeWithTag(4, value.displayHints)
          + Mode.ADAPTER.asRepeated().encodedSizeWithTag(5, value.modes)
          + Filter.ADAPTER.asRepeated().encodedSizeWithTag(6, value.filters)
          + Command.ADAPTER.asRepeated().encodedSizeWithTag(7, value.commands)
          + ModeMap.ADAPTER.asRepeated().encodedSizeWithTag(8, value.modeMaps)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order, lists after the three scalars, then appends the
     * preserved unknown-field bytes. A decode followed by an encode therefore keeps data this
     * schema does not recognize.
     */
    @Override
    public void encode(ProtoWriter writer, Settings value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version_major);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version_minor);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.schema_version);
      DisplayHint.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.displayHints);
      Mode.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.modes);
      Filter.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.filters);
      Command.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.commands);
      ModeMap.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.modeMaps);
      // The unknown-field bytes already contain their own tags and wire types, so they are copied
      // raw with no further framing.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tagged fields until nextTag() returns -1, which marks the end of this message's
     * bounds. A singular field takes the last value seen, and a repeated field appends in wire
     * order. The final build() throws when any of the three version numbers was missing from the
     * input.
     */
    @Override
    public Settings decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage fixes the bounds of this message in the stream. The token must go back to
      // endMessage after the loop, so the reader returns to the enclosing message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Setting a scalar again overwrites it, so a tag that appears twice keeps its last
          // value.
          case 1: builder.version_major(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.version_minor(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.schema_version(ProtoAdapter.INT32.decode(reader)); break;
          // Each nested message is decoded in full, including its own required-field check, before
          // it is appended. A failure inside any element aborts the whole Settings decode.
          case 4: builder.displayHints.add(DisplayHint.ADAPTER.decode(reader)); break;
          case 5: builder.modes.add(Mode.ADAPTER.decode(reader)); break;
          case 6: builder.filters.add(Filter.ADAPTER.decode(reader)); break;
          case 7: builder.commands.add(Command.ADAPTER.decode(reader)); break;
          case 8: builder.modeMaps.add(ModeMap.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tag: the peeked wire type picks a raw adapter that can consume the value.
            // The bytes are therefore stored rather than skipped, and encode() writes them back
            // later.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must run after the loop and before build(), so the reader's state is restored whether or
      // not the message had unknown fields.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Makes a redacted copy. Each element of every list is replaced by its own adapter's redact
     * result, and unknown fields are dropped. No scalar field of Settings is cleared, so the
     * version numbers survive unchanged.
     */
    @Override
    public Settings redact(Settings value) {
      Builder builder = value.newBuilder();
      // redactElements rewrites the builder's own copied lists in place. This message's immutable
      // lists are never touched.
      Internal.redactElements(builder.displayHints, DisplayHint.ADAPTER);
      Internal.redactElements(builder.modes, Mode.ADAPTER);
      Internal.redactElements(builder.filters, Filter.ADAPTER);
      Internal.redactElements(builder.commands, Command.ADAPTER);
      Internal.redactElements(builder.modeMaps, ModeMap.ADAPTER);
      // Unknown fields are cleared last, after the nested lists, so the rebuilt copy carries no
      // raw bytes at any level handled here.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Links a numeric mode_value and sub_mode_value to a WsdkModeGroup and WsdkMode, tagged with a
   * Mapping of MappingUnknown, Read, Write or ReadWrite. All five fields are required.
   */
  public static final class ModeMap extends AndroidMessage<ModeMap, ModeMap.Builder> {
    /**
     * Shared adapter for ModeMap, used by the repeated field of Settings and by CREATOR below.
     */
    public static final ProtoAdapter<ModeMap> ADAPTER = new ProtoAdapter_ModeMap();

    public static final Parcelable.Creator<ModeMap> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Default of MappingUnknown, wire value 0. As with the other defaults here, build() never
     * applies it, so an absent mapping_type still fails.
     */
    public static final Mapping DEFAULT_MAPPING_TYPE = Mapping.MappingUnknown;

    public static final Integer DEFAULT_MODE_VALUE = 0;

    public static final Integer DEFAULT_SUB_MODE_VALUE = 0;

    public static final WsdkModeGroup DEFAULT_WSDK_MODE_GROUP = WsdkModeGroup.GroupUnknown;

    public static final WsdkMode DEFAULT_WSDK_MODE = WsdkMode.ModeUnknown;

    /**
     * Tag 1 enum, written as the varint of its getValue(): ReadWrite goes out as 3.
     */
    @WireField(
        tag = 1,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$ModeMap$Mapping#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final Mapping mapping_type;

    /**
     * Tag 2, required INT32, paired with sub_mode_value below.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer mode_value;

    /**
     * Tag 3, required INT32. Together with mode_value it forms the numeric side of the mapping.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer sub_mode_value;

    /**
     * Tag 4 enum. A number outside 0 to 3 cannot become a WsdkModeGroup, so decode leaves this
     * field null.
     */
    @WireField(
        tag = 4,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$ModeMap$WsdkModeGroup#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final WsdkModeGroup wsdk_mode_group;

    /**
     * Tag 5 enum with constants numbered 0 through 10. Other numbers leave the field null after
     * decode.
     */
    @WireField(
        tag = 5,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$ModeMap$WsdkMode#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final WsdkMode wsdk_mode;

    /**
     * Hand-assembly constructor with no unknown fields attached.
     */
    public ModeMap(Mapping mapping_type, Integer mode_value, Integer sub_mode_value,
        WsdkModeGroup wsdk_mode_group, WsdkMode wsdk_mode) {
      this(mapping_type, mode_value, sub_mode_value, wsdk_mode_group, wsdk_mode, ByteString.EMPTY);
    }

    /**
     * ModeMap has no lists, so all five values are stored as given. Null checks happen only in
     * Builder.build().
     */
    public ModeMap(Mapping mapping_type, Integer mode_value, Integer sub_mode_value,
        WsdkModeGroup wsdk_mode_group, WsdkMode wsdk_mode, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.mapping_type = mapping_type;
      this.mode_value = mode_value;
      this.sub_mode_value = sub_mode_value;
      this.wsdk_mode_group = wsdk_mode_group;
      this.wsdk_mode = wsdk_mode;
    }

    /**
     * Seeds a builder with all five values and the unknown fields, so a partial change round-trips
     * everything else.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.mapping_type = mapping_type;
      builder.mode_value = mode_value;
      builder.sub_mode_value = sub_mode_value;
      builder.wsdk_mode_group = wsdk_mode_group;
      builder.wsdk_mode = wsdk_mode;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Enum fields are compared with equals(), which for enum constants is identity, since each
     * constant is a single instance.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ModeMap)) return false;
      ModeMap o = (ModeMap) other;
      return unknownFields().equals(o.unknownFields())
          && mapping_type.equals(o.mapping_type)
          && mode_value.equals(o.mode_value)
          && sub_mode_value.equals(o.sub_mode_value)
          && wsdk_mode_group.equals(o.wsdk_mode_group)
          && wsdk_mode.equals(o.wsdk_mode);
    }

    /**
     * Enum hash codes are identity-based and can differ from one process run to the next, so this
     * cached hash is only meaningful within a single run.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + mapping_type.hashCode();
        result = result * 37 + mode_value.hashCode();
        result = result * 37 + sub_mode_value.hashCode();
        result = result * 37 + wsdk_mode_group.hashCode();
        result = result * 37 + wsdk_mode.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Every field is required, so all five always appear. The first ", " is swapped for
     * "ModeMap{".
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", mapping_type=").append(mapping_type);
      builder.append(", mode_value=").append(mode_value);
      builder.append(", sub_mode_value=").append(sub_mode_value);
      builder.append(", wsdk_mode_group=").append(wsdk_mode_group);
      builder.append(", wsdk_mode=").append(wsdk_mode);
      return builder.replace(0, 2, "ModeMap{").append('}').toString();
    }

    /**
     * Wire enum whose numbers come from the constructor argument, not from the ordinal. fromValue
     * must list the same numbers, or a constant can be encoded but never decoded.
     */
    public enum Mapping implements WireEnum {
      MappingUnknown(0),

      Read(1),

      Write(2),

      ReadWrite(3);

      /**
       * Reads a varint and resolves it through fromValue. A number with no constant raises
       * EnumConstantNotFoundException, which the ModeMap decoder catches.
       */
      public static final ProtoAdapter<Mapping> ADAPTER = ProtoAdapter.newEnumAdapter(Mapping.class);

      private final int value;

      Mapping(int value) {
        // The number stored here is what getValue() returns and what goes on the wire.
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static Mapping fromValue(int value) {
        // Example: 2 yields Write, while 4 or -1 yield null. A constant added to the enum needs a
        // case here too.
        switch (value) {
          case 0: return MappingUnknown;
          case 1: return Read;
          case 2: return Write;
          case 3: return ReadWrite;
          default: return null;
        }
      }

      /**
       * The wire number for this constant, used by ADAPTER when encoding and sizing.
       */
      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * Group enum for ModeMap, numbered 0 to 3, with GroupUnknown as 0.
     */
    public enum WsdkModeGroup implements WireEnum {
      GroupUnknown(0),

      GroupVideo(1),

      GroupPhoto(2),

      GroupMultishot(3);

      /**
       * Enum adapter that resolves numbers through fromValue. An unmatched number surfaces as
       * EnumConstantNotFoundException in the ModeMap decoder.
       */
      public static final ProtoAdapter<WsdkModeGroup> ADAPTER = ProtoAdapter.newEnumAdapter(WsdkModeGroup.class);

      private final int value;

      WsdkModeGroup(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static WsdkModeGroup fromValue(int value) {
        // Example: 3 yields GroupMultishot, and any number above 3 yields null.
        switch (value) {
          case 0: return GroupUnknown;
          case 1: return GroupVideo;
          case 2: return GroupPhoto;
          case 3: return GroupMultishot;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * Mode enum numbered 0 to 10, with ModeUnknown as 0. Values are explicit, so inserting a
     * constant in the middle would not renumber the others.
     */
    public enum WsdkMode implements WireEnum {
      ModeUnknown(0),

      Video(1),

      VideoTimeLapse(2),

      Looping(3),

      VideoPlusPhoto(4),

      Photo(5),

      Night(6),

      ContinuousShot(7),

      TimeLapse(8),

      NightLapse(9),

      Burst(10);

      /**
       * Enum adapter for WsdkMode. Values 0 to 10 decode, and anything else throws
       * EnumConstantNotFoundException.
       */
      public static final ProtoAdapter<WsdkMode> ADAPTER = ProtoAdapter.newEnumAdapter(WsdkMode.class);

      private final int value;

      WsdkMode(int value) {
        this.value = value;
      }

      /**
       * Return the constant for {@code value} or null.
       */
      public static WsdkMode fromValue(int value) {
        // Example: 8 yields TimeLapse and 11 yields null. Every number from 0 to 10 has exactly
        // one case.
        switch (value) {
          case 0: return ModeUnknown;
          case 1: return Video;
          case 2: return VideoTimeLapse;
          case 3: return Looping;
          case 4: return VideoPlusPhoto;
          case 5: return Photo;
          case 6: return Night;
          case 7: return ContinuousShot;
          case 8: return TimeLapse;
          case 9: return NightLapse;
          case 10: return Burst;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }
    }

    /**
     * Adapter for ModeMap, framed as a length-delimited record inside Settings.
     */
    private static final class ProtoAdapter_ModeMap extends ProtoAdapter<ModeMap> {
      ProtoAdapter_ModeMap() {
        super(FieldEncoding.LENGTH_DELIMITED, ModeMap.class);
      }

      /**
       * All five fields are sized unconditionally, because build() guarantees none is null.
       * Example: mapping_type Read and mode_value 12 each cost 2 bytes, one tag byte plus a
       * one-byte varint.
       */
      @Override
      public int encodedSize(ModeMap value) {
        return Mapping.ADAPTER.encodedSizeWithTag(1, value.mapping_type)
            + ProtoAdapter.INT32.encodedSizeWithTag(2, value.mode_value)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.sub_mode_value)
            + WsdkModeGroup.ADAPTER.encodedSizeWithTag(4, value.wsdk_mode_group)
            + WsdkMode.ADAPTER.encodedSizeWithTag(5, value.wsdk_mode)
            + value.unknownFields().size();
      }

      /**
       * Writes the five fields in tag order, then the unknown-field bytes, which may include enum
       * numbers the decoder could not map.
       */
      @Override
      public void encode(ProtoWriter writer, ModeMap value) throws IOException {
        Mapping.ADAPTER.encodeWithTag(writer, 1, value.mapping_type);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.mode_value);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.sub_mode_value);
        WsdkModeGroup.ADAPTER.encodeWithTag(writer, 4, value.wsdk_mode_group);
        WsdkMode.ADAPTER.encodeWithTag(writer, 5, value.wsdk_mode);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Each enum field is decoded inside its own try block. An out-of-range number is stored as
       * an unknown VARINT field under the same tag, so it survives re-encoding, but the enum field
       * stays null. Because all three enum fields are required, build() then throws for that
       * field.
       */
      @Override
      public ModeMap decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.mapping_type(Mapping.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The raw int is widened to long, the form in which VARINT unknown fields are held
                // before being written back.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Plain INT32 fields cannot fail a lookup, so they need no try block.
            case 2: builder.mode_value(ProtoAdapter.INT32.decode(reader)); break;
            case 3: builder.sub_mode_value(ProtoAdapter.INT32.decode(reader)); break;
            case 4: {
              try {
                builder.wsdk_mode_group(WsdkModeGroup.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 5: {
              try {
                builder.wsdk_mode(WsdkMode.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              // Any other tag is read by the raw adapter for its wire type and kept for
              // re-encoding.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * ModeMap has no nested messages, so redaction only strips the unknown fields.
       */
      @Override
      public ModeMap redact(ModeMap value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable holder used by callers and by the decoder alike. Its fields are public so
     * newBuilder() can assign them directly.
     */
    public static final class Builder extends Message.Builder<ModeMap, Builder> {
      public Mapping mapping_type;

      public Integer mode_value;

      public Integer sub_mode_value;

      public WsdkModeGroup wsdk_mode_group;

      public WsdkMode wsdk_mode;

      /**
       * Setters return this for chaining and accept null. Nothing is checked until build().
       */
      public Builder mapping_type(Mapping mapping_type) {
        this.mapping_type = mapping_type;
        return this;
      }

      public Builder mode_value(Integer mode_value) {
        this.mode_value = mode_value;
        return this;
      }

      public Builder sub_mode_value(Integer sub_mode_value) {
        this.sub_mode_value = sub_mode_value;
        return this;
      }

      public Builder wsdk_mode_group(WsdkModeGroup wsdk_mode_group) {
        this.wsdk_mode_group = wsdk_mode_group;
        return this;
      }

      public Builder wsdk_mode(WsdkMode wsdk_mode) {
        this.wsdk_mode = wsdk_mode;
        return this;
      }

      /**
       * All five fields are required. missingRequiredFields builds an exception naming each null
       * one: if only wsdk_mode is null, only wsdk_mode is named.
       */
      @Override
      public ModeMap build() {
        if (mapping_type == null
            || mode_value == null
            || sub_mode_value == null
            || wsdk_mode_group == null
            || wsdk_mode == null) {
          throw Internal.missingRequiredFields(mapping_type, "mapping_type",
              mode_value, "mode_value",
              sub_mode_value, "sub_mode_value",
              wsdk_mode_group, "wsdk_mode_group",
              wsdk_mode, "wsdk_mode");
        }
        // Unknown fields collected by addUnknownField during decode are packed into bytes here and
        // attached to the new message.
        return new ModeMap(mapping_type, mode_value, sub_mode_value, wsdk_mode_group, wsdk_mode, super.buildUnknownFields());
      }
    }
  }

  /**
   * A command entry. key and widget_type are required; display_name, url, min_length, max_length
   * and regex are optional and may stay null; network_types is a repeated string list.
   */
  public static final class Command extends AndroidMessage<Command, Command.Builder> {
    public static final ProtoAdapter<Command> ADAPTER = new ProtoAdapter_Command();

    public static final Parcelable.Creator<Command> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Empty-string default for key. It is not substituted by build(), so a null key still fails.
     */
    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_DISPLAY_NAME = "";

    public static final String DEFAULT_URL = "";

    public static final WidgetType DEFAULT_WIDGET_TYPE = WidgetType.Unknown;

    public static final Integer DEFAULT_MIN_LENGTH = 0;

    public static final Integer DEFAULT_MAX_LENGTH = 0;

    public static final String DEFAULT_REGEX = "";

    /**
     * Tag 1, required string, written as tag, UTF-8 byte length, then the bytes.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String key;

    /**
     * Tag 2, optional: null means absent. It then contributes nothing to encoding, adds 0 to the
     * hash and is left out of toString.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String display_name;

    /**
     * Tag 3, optional string, handled with the same null rules as display_name.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    /**
     * Tag 4, required WidgetType. An unmatched number on decode leaves it null, and build() then
     * fails.
     */
    @WireField(
        tag = 4,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$WidgetType#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final WidgetType widget_type;

    /**
     * Tag 5, repeated strings. Each string is written as its own tagged record, in list order.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> network_types;

    /**
     * Tag 6, optional INT32. Because the type is boxed, an absent value can be told apart from 0.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer min_length;

    /**
     * Tag 7, optional INT32, with the same null handling as min_length.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer max_length;

    /**
     * Tag 8, optional string, stored and encoded as given.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String regex;

    /**
     * Hand-assembly constructor with an empty unknown-field set.
     */
    public Command(String key, String display_name, String url, WidgetType widget_type,
        List<String> network_types, Integer min_length, Integer max_length, String regex) {
      this(key, display_name, url, widget_type, network_types, min_length, max_length, regex, ByteString.EMPTY);
    }

    /**
     * Only network_types is copied. The other fields are immutable values stored as given.
     */
    public Command(String key, String display_name, String url, WidgetType widget_type,
        List<String> network_types, Integer min_length, Integer max_length, String regex,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.key = key;
      this.display_name = display_name;
      this.url = url;
      this.widget_type = widget_type;
      this.network_types = Internal.immutableCopyOf("network_types", network_types);
      this.min_length = min_length;
      this.max_length = max_length;
      this.regex = regex;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.key = key;
      builder.display_name = display_name;
      builder.url = url;
      builder.widget_type = widget_type;
      builder.network_types = Internal.copyOf("network_types", network_types);
      builder.min_length = min_length;
      builder.max_length = max_length;
      builder.regex = regex;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Optional fields go through Internal.equals, which treats two nulls as equal. Required fields
     * use plain equals(), relying on build() having set them.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Command)) return false;
      Command o = (Command) other;
      return unknownFields().equals(o.unknownFields())
          && key.equals(o.key)
          && Internal.equals(display_name, o.display_name)
          && Internal.equals(url, o.url)
          && widget_type.equals(o.widget_type)
          && network_types.equals(o.network_types)
          && Internal.equals(min_length, o.min_length)
          && Internal.equals(max_length, o.max_length)
          && Internal.equals(regex, o.regex);
    }

    /**
     * A null optional field adds 0 but still goes through the *37 step. A Command with only
     * display_name set therefore hashes differently from one with only url set to the same text.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + key.hashCode();
        result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
        result = result * 37 + (url != null ? url.hashCode() : 0);
        result = result * 37 + widget_type.hashCode();
        result = result * 37 + network_types.hashCode();
        result = result * 37 + (min_length != null ? min_length.hashCode() : 0);
        result = result * 37 + (max_length != null ? max_length.hashCode() : 0);
        result = result * 37 + (regex != null ? regex.hashCode() : 0);
        super.hashCode = result;
      }
      return result;
    }

    /**
     * key and widget_type always appear. Each optional field is printed only when non-null, and
     * network_types only when non-empty.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", key=").append(key);
      if (display_name != null) builder.append(", display_name=").append(display_name);
      if (url != null) builder.append(", url=").append(url);
      builder.append(", widget_type=").append(widget_type);
      if (!network_types.isEmpty()) builder.append(", network_types=").append(network_types);
      if (min_length != null) builder.append(", min_length=").append(min_length);
      if (max_length != null) builder.append(", max_length=").append(max_length);
      if (regex != null) builder.append(", regex=").append(regex);
      return builder.replace(0, 2, "Command{").append('}').toString();
    }

    /**
     * Adapter for Command, framed as a length-delimited record inside Settings.
     */
    private static final class ProtoAdapter_Command extends ProtoAdapter<Command> {
      ProtoAdapter_Command() {
        super(FieldEncoding.LENGTH_DELIMITED, Command.class);
      }

      /**
       * Each optional field adds 0 when null, mirroring encode(). Example: key "abc" with no
       * optional fields and an empty list costs 5 bytes for the key (tag, length, three bytes)
       * plus 2 for widget_type, whose numbers are all below 128.
       */
      @Override
      public int encodedSize(Command value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            + (value.display_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name) : 0)
            + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.url) : 0)
            + WidgetType.ADAPTER.encodedSizeWithTag(4, value.widget_type)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.network_types)
            + (value.min_length != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.min_length) : 0)
            + (value.max_length != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.max_length) : 0)
            + (value.regex != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.regex) : 0)
            + value.unknownFields().size();
      }

      /**
       * Null optional fields are skipped entirely, so a decoder sees them as absent, not as zero
       * or empty.
       */
      @Override
      public void encode(ProtoWriter writer, Command value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
        if (value.display_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
        if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url);
        WidgetType.ADAPTER.encodeWithTag(writer, 4, value.widget_type);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.network_types);
        if (value.min_length != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.min_length);
        if (value.max_length != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.max_length);
        if (value.regex != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.regex);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tagged fields until the end of this Command's bounds. Repeated tag 5 appends and
       * other known tags overwrite. build() throws if key or widget_type never arrived.
       */
      @Override
      public Command decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.url(ProtoAdapter.STRING.decode(reader)); break;
            // An unmatched WidgetType number is kept as an unknown VARINT under tag 4. widget_type
            // stays null, so build() below throws.
            case 4: {
              try {
                builder.widget_type(WidgetType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // Each tag 5 occurrence appends one string, so the list keeps the order of the input.
            case 5: builder.network_types.add(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.min_length(ProtoAdapter.INT32.decode(reader)); break;
            case 7: builder.max_length(ProtoAdapter.INT32.decode(reader)); break;
            case 8: builder.regex(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // An unrecognized tag is consumed through the raw adapter for its wire type and
              // preserved.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Command has no nested message fields, so only unknown fields are removed.
       */
      @Override
      public Command redact(Command value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Builder for Command. Optional fields may be left null through build().
     */
    public static final class Builder extends Message.Builder<Command, Builder> {
      public String key;

      public String display_name;

      public String url;

      public WidgetType widget_type;

      public List<String> network_types;

      public Integer min_length;

      public Integer max_length;

      public String regex;

      /**
       * network_types starts as an empty mutable list, so the decoder can call add() without a
       * null check.
       */
      public Builder() {
        network_types = Internal.newMutableList();
      }

      /**
       * Stores the value without checks. A null key is caught only when build() runs.
       */
      public Builder key(String key) {
        this.key = key;
        return this;
      }

      public Builder display_name(String display_name) {
        this.display_name = display_name;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder widget_type(WidgetType widget_type) {
        this.widget_type = widget_type;
        return this;
      }

      /**
       * A list holding null is rejected at once. The caller's list is then kept itself, not
       * copied, so later changes to it show up until build() hands it to the constructor.
       */
      public Builder network_types(List<String> network_types) {
        Internal.checkElementsNotNull(network_types);
        this.network_types = network_types;
        return this;
      }

      public Builder min_length(Integer min_length) {
        this.min_length = min_length;
        return this;
      }

      public Builder max_length(Integer max_length) {
        this.max_length = max_length;
        return this;
      }

      public Builder regex(String regex) {
        this.regex = regex;
        return this;
      }

      /**
       * Only key and widget_type are required. Every other field may be null or empty.
       */
      @Override
      public Command build() {
        if (key == null
            || widget_type == null) {
          throw Internal.missingRequiredFields(key, "key",
              widget_type, "widget_type");
        }
        return new Command(key, display_name, url, widget_type, network_types, min_length, max_length, regex, super.buildUnknownFields());
      }
    }
  }

  /**
   * Pairs one required Blacklist with any number of ActivatedBy entries.
   */
  public static final class Filter extends AndroidMessage<Filter, Filter.Builder> {
    public static final ProtoAdapter<Filter> ADAPTER = new ProtoAdapter_Filter();

    public static final Parcelable.Creator<Filter> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, a required nested message written as tag, length, then the Blacklist's own fields.
     */
    @WireField(
        tag = 1,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$Filter$Blacklist#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final Blacklist blacklist;

    /**
     * Tag 2, repeated ActivatedBy messages, each framed separately.
     */
    @WireField(
        tag = 2,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$Filter$ActivatedBy#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<ActivatedBy> activated_by;

    public Filter(Blacklist blacklist, List<ActivatedBy> activated_by) {
      this(blacklist, activated_by, ByteString.EMPTY);
    }

    /**
     * activated_by is copied into an immutable list. blacklist is already immutable, so it is
     * stored as given.
     */
    public Filter(Blacklist blacklist, List<ActivatedBy> activated_by, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.blacklist = blacklist;
      this.activated_by = Internal.immutableCopyOf("activated_by", activated_by);
    }

    /**
     * The Blacklist instance is shared with the builder. That is sound because it cannot change,
     * while the list is copied.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.blacklist = blacklist;
      builder.activated_by = Internal.copyOf("activated_by", activated_by);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Filter)) return false;
      Filter o = (Filter) other;
      // blacklist is compared with equals(), which Blacklist defines field by field, unknown
      // fields included.
      return unknownFields().equals(o.unknownFields())
          && blacklist.equals(o.blacklist)
          && activated_by.equals(o.activated_by);
    }

    /**
     * Folds in the Blacklist's cached hash and the list's element-wise hash, then caches the
     * result.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + blacklist.hashCode();
        result = result * 37 + activated_by.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    /**
     * blacklist is always printed. activated_by is printed only when it has entries.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", blacklist=").append(blacklist);
      if (!activated_by.isEmpty()) builder.append(", activated_by=").append(activated_by);
      return builder.replace(0, 2, "Filter{").append('}').toString();
    }

    /**
     * Each field is optional: setting_id, setting_value and id may be null, and values may be
     * empty. A message with nothing set still builds, since build() checks nothing.
     */
    public static final class ActivatedBy extends AndroidMessage<ActivatedBy, ActivatedBy.Builder> {
      public static final ProtoAdapter<ActivatedBy> ADAPTER = new ProtoAdapter_ActivatedBy();

      public static final Parcelable.Creator<ActivatedBy> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Zero default for setting_id. As the field is optional, a null stays null and is not
       * replaced by this value.
       */
      public static final Integer DEFAULT_SETTING_ID = 0;

      public static final Integer DEFAULT_SETTING_VALUE = 0;

      public static final Integer DEFAULT_ID = 0;

      /**
       * Tag 1, optional INT32. It is null when the input lacks it.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer setting_id;

      /**
       * Tag 2, optional INT32, with the same null handling.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer setting_value;

      /**
       * Tag 3, optional INT32. It is the only field of this message named plainly id.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      public final Integer id;

      /**
       * Tag 4, repeated INT32. Each element is written under its own tag, and decoding appends one
       * element per occurrence.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.REPEATED
      )
      public final List<Integer> values;

      /**
       * Hand-assembly constructor with no unknown fields.
       */
      public ActivatedBy(Integer setting_id, Integer setting_value, Integer id,
          List<Integer> values) {
        this(setting_id, setting_value, id, values, ByteString.EMPTY);
      }

      /**
       * values is the only list and the only field copied. The boxed integers are stored as given.
       */
      public ActivatedBy(Integer setting_id, Integer setting_value, Integer id,
          List<Integer> values, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.setting_id = setting_id;
        this.setting_value = setting_value;
        this.id = id;
        this.values = Internal.immutableCopyOf("values", values);
      }

      /**
       * Copies values into a mutable builder list, so edits there leave this message unchanged.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.setting_id = setting_id;
        builder.setting_value = setting_value;
        builder.id = id;
        builder.values = Internal.copyOf("values", values);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Every scalar here is optional, so all three go through the null-tolerant Internal.equals.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ActivatedBy)) return false;
        ActivatedBy o = (ActivatedBy) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(setting_id, o.setting_id)
            && Internal.equals(setting_value, o.setting_value)
            && Internal.equals(id, o.id)
            && values.equals(o.values);
      }

      /**
       * Each null scalar adds 0 after the *37 step, so the position of a field still affects the
       * hash.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (setting_id != null ? setting_id.hashCode() : 0);
          result = result * 37 + (setting_value != null ? setting_value.hashCode() : 0);
          result = result * 37 + (id != null ? id.hashCode() : 0);
          result = result * 37 + values.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      /**
       * When every scalar is null and values is empty, nothing is appended. replace(0, 2, ...) on
       * the empty buffer still yields "ActivatedBy{}", because StringBuilder clamps the end index
       * to the length.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (setting_id != null) builder.append(", setting_id=").append(setting_id);
        if (setting_value != null) builder.append(", setting_value=").append(setting_value);
        if (id != null) builder.append(", id=").append(id);
        if (!values.isEmpty()) builder.append(", values=").append(values);
        return builder.replace(0, 2, "ActivatedBy{").append('}').toString();
      }

      /**
       * Adapter for ActivatedBy, used for each element of Filter.activated_by.
       */
      private static final class ProtoAdapter_ActivatedBy extends ProtoAdapter<ActivatedBy> {
        ProtoAdapter_ActivatedBy() {
          super(FieldEncoding.LENGTH_DELIMITED, ActivatedBy.class);
        }

        /**
         * Example: setting_id 4 and an empty list cost 2 bytes. Absent scalars and an empty list
         * add nothing.
         */
        @Override
        public int encodedSize(ActivatedBy value) {
          return (value.setting_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.setting_id) : 0)
              + (value.setting_value != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.setting_value) : 0)
              + (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.id) : 0)
              + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.values)
              + value.unknownFields().size();
        }

        /**
         * A field is written only when set, so an all-null message encodes to just its unknown
         * fields, possibly zero bytes.
         */
        @Override
        public void encode(ProtoWriter writer, ActivatedBy value) throws IOException {
          if (value.setting_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.setting_id);
          if (value.setting_value != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.setting_value);
          if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.id);
          ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.values);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * No required fields, so decoding never fails on absence. A repeated scalar tag keeps its
         * last value, and tag 4 accumulates.
         */
        @Override
        public ActivatedBy decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.setting_id(ProtoAdapter.INT32.decode(reader)); break;
              case 2: builder.setting_value(ProtoAdapter.INT32.decode(reader)); break;
              case 3: builder.id(ProtoAdapter.INT32.decode(reader)); break;
              case 4: builder.values.add(ProtoAdapter.INT32.decode(reader)); break;
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          return builder.build();
        }

        /**
         * Redaction here only drops unknown fields. All four known fields are kept.
         */
        @Override
        public ActivatedBy redact(ActivatedBy value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Builder whose build() never throws for missing data.
       */
      public static final class Builder extends Message.Builder<ActivatedBy, Builder> {
        public Integer setting_id;

        public Integer setting_value;

        public Integer id;

        public List<Integer> values;

        /**
         * values starts empty and mutable, ready for the decoder's add() calls.
         */
        public Builder() {
          values = Internal.newMutableList();
        }

        public Builder setting_id(Integer setting_id) {
          this.setting_id = setting_id;
          return this;
        }

        public Builder setting_value(Integer setting_value) {
          this.setting_value = setting_value;
          return this;
        }

        public Builder id(Integer id) {
          this.id = id;
          return this;
        }

        /**
         * Rejects null elements immediately, then keeps the caller's list itself until build().
         */
        public Builder values(List<Integer> values) {
          Internal.checkElementsNotNull(values);
          this.values = values;
          return this;
        }

        /**
         * Nothing is required, so any combination of set and unset fields builds.
         */
        @Override
        public ActivatedBy build() {
          return new ActivatedBy(setting_id, setting_value, id, values, super.buildUnknownFields());
        }
      }
    }

    /**
     * A required setting_id with a repeated INT32 values list.
     */
    public static final class Blacklist extends AndroidMessage<Blacklist, Blacklist.Builder> {
      public static final ProtoAdapter<Blacklist> ADAPTER = new ProtoAdapter_Blacklist();

      public static final Parcelable.Creator<Blacklist> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Zero default. build() ignores it, so a missing setting_id still throws.
       */
      public static final Integer DEFAULT_SETTING_ID = 0;

      /**
       * Tag 1, required INT32. Its presence is the only condition build() checks.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.REQUIRED
      )
      public final Integer setting_id;

      /**
       * Tag 2, repeated INT32, each element under its own tag.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.REPEATED
      )
      public final List<Integer> values;

      /**
       * Hand-assembly constructor with no unknown fields.
       */
      public Blacklist(Integer setting_id, List<Integer> values) {
        this(setting_id, values, ByteString.EMPTY);
      }

      /**
       * values is copied into an immutable list. setting_id is stored as given.
       */
      public Blacklist(Integer setting_id, List<Integer> values, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.setting_id = setting_id;
        this.values = Internal.immutableCopyOf("values", values);
      }

      /**
       * Seeds a builder with a mutable copy of values and the unknown fields.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.setting_id = setting_id;
        builder.values = Internal.copyOf("values", values);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * setting_id is required, so plain equals() is used.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Blacklist)) return false;
        Blacklist o = (Blacklist) other;
        return unknownFields().equals(o.unknownFields())
            && setting_id.equals(o.setting_id)
            && values.equals(o.values);
      }

      /**
       * Hash built from unknown fields, setting_id and values, cached after the first call.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + setting_id.hashCode();
          result = result * 37 + values.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      /**
       * setting_id always appears. values appears only when non-empty.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", setting_id=").append(setting_id);
        if (!values.isEmpty()) builder.append(", values=").append(values);
        return builder.replace(0, 2, "Blacklist{").append('}').toString();
      }

      /**
       * Adapter for Blacklist, called from the Filter adapter for its tag 1 field.
       */
      private static final class ProtoAdapter_Blacklist extends ProtoAdapter<Blacklist> {
        ProtoAdapter_Blacklist() {
          super(FieldEncoding.LENGTH_DELIMITED, Blacklist.class);
        }

        /**
         * Example: setting_id 3 and values [1, 2] cost 2 bytes for tag 1, then 2 bytes for each
         * value under tag 2, 6 bytes in all before unknown fields.
         */
        @Override
        public int encodedSize(Blacklist value) {
          return ProtoAdapter.INT32.encodedSizeWithTag(1, value.setting_id)
              + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.values)
              + value.unknownFields().size();
        }

        /**
         * Writes setting_id, then each value, then the unknown-field bytes.
         */
        @Override
        public void encode(ProtoWriter writer, Blacklist value) throws IOException {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.setting_id);
          ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.values);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads until the end of this Blacklist's bounds. build() throws if tag 1 never appeared.
         */
        @Override
        public Blacklist decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.setting_id(ProtoAdapter.INT32.decode(reader)); break;
              case 2: builder.values.add(ProtoAdapter.INT32.decode(reader)); break;
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          return builder.build();
        }

        /**
         * Blacklist has no nested messages, so only unknown fields are removed.
         */
        @Override
        public Blacklist redact(Blacklist value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Builder for Blacklist, with values pre-created for the decoder.
       */
      public static final class Builder extends Message.Builder<Blacklist, Builder> {
        public Integer setting_id;

        public List<Integer> values;

        public Builder() {
          values = Internal.newMutableList();
        }

        public Builder setting_id(Integer setting_id) {
          this.setting_id = setting_id;
          return this;
        }

        /**
         * Rejects null elements, then stores the given list itself rather than a copy.
         */
        public Builder values(List<Integer> values) {
          Internal.checkElementsNotNull(values);
          this.values = values;
          return this;
        }

        /**
         * setting_id is the only required field. An empty values list is allowed.
         */
        @Override
        public Blacklist build() {
          if (setting_id == null) {
            throw Internal.missingRequiredFields(setting_id, "setting_id");
          }
          return new Blacklist(setting_id, values, super.buildUnknownFields());
        }
      }
    }

    /**
     * Adapter for Filter, framing it inside Settings and recursing into Blacklist and ActivatedBy.
     */
    private static final class ProtoAdapter_Filter extends ProtoAdapter<Filter> {
      ProtoAdapter_Filter() {
        super(FieldEncoding.LENGTH_DELIMITED, Filter.class);
      }

      /**
       * The Blacklist size includes its own tag and length prefix, which encodedSizeWithTag adds
       * around Blacklist.ADAPTER.encodedSize.
       */
      @Override
      public int encodedSize(Filter value) {
        return Blacklist.ADAPTER.encodedSizeWithTag(1, value.blacklist)
            + ActivatedBy.ADAPTER.asRepeated().encodedSizeWithTag(2, value.activated_by)
            + value.unknownFields().size();
      }

      /**
       * The blacklist goes first under tag 1, then each ActivatedBy under tag 2, then the
       * unknown-field bytes.
       */
      @Override
      public void encode(ProtoWriter writer, Filter value) throws IOException {
        Blacklist.ADAPTER.encodeWithTag(writer, 1, value.blacklist);
        ActivatedBy.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.activated_by);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * If tag 1 appears more than once, the later Blacklist replaces the earlier one rather than
       * being merged into it. A missing blacklist makes build() throw.
       */
      @Override
      public Filter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.blacklist(Blacklist.ADAPTER.decode(reader)); break;
            // Each ActivatedBy is decoded in full before it is appended, in input order.
            case 2: builder.activated_by.add(ActivatedBy.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Unlike the leaf messages, Filter redacts its singular blacklist through Blacklist.ADAPTER
       * as well as each ActivatedBy, then drops its own unknown fields.
       */
      @Override
      public Filter redact(Filter value) {
        Builder builder = value.newBuilder();
        builder.blacklist = Blacklist.ADAPTER.redact(builder.blacklist);
        Internal.redactElements(builder.activated_by, ActivatedBy.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Builder for Filter. blacklist starts null and must be set before build().
     */
    public static final class Builder extends Message.Builder<Filter, Builder> {
      public Blacklist blacklist;

      public List<ActivatedBy> activated_by;

      /**
       * activated_by starts empty and mutable, so the decoder can append to it.
       */
      public Builder() {
        activated_by = Internal.newMutableList();
      }

      public Builder blacklist(Blacklist blacklist) {
        this.blacklist = blacklist;
        return this;
      }

      /**
       * Rejects null elements, then keeps the caller's list itself until build().
       */
      public Builder activated_by(List<ActivatedBy> activated_by) {
        Internal.checkElementsNotNull(activated_by);
        this.activated_by = activated_by;
        return this;
      }

      /**
       * Only blacklist is required. An empty activated_by list builds.
       */
      @Override
      public Filter build() {
        if (blacklist == null) {
          throw Internal.missingRequiredFields(blacklist, "blacklist");
        }
        return new Filter(blacklist, activated_by, super.buildUnknownFields());
      }
    }
  }

  /**
   * A mode with required path_segment, display_name and numeric value, plus its list of Setting
   * entries.
   */
  public static final class Mode extends AndroidMessage<Mode, Mode.Builder> {
    public static final ProtoAdapter<Mode> ADAPTER = new ProtoAdapter_Mode();

    public static final Parcelable.Creator<Mode> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_PATH_SEGMENT = "";

    public static final String DEFAULT_DISPLAY_NAME = "";

    public static final Integer DEFAULT_VALUE = 0;

    /**
     * Tag 1, required string.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String path_segment;

    /**
     * Tag 2, required string, printed and compared like path_segment.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String display_name;

    /**
     * Tag 3, required INT32. Like the other numbers here, a negative value would cost ten varint
     * bytes.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer value;

    /**
     * Tag 4, repeated Setting messages, each of which nests its own SettingOption list.
     */
    @WireField(
        tag = 4,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$Mode$Setting#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Setting> settings;

    /**
     * Hand-assembly constructor with no unknown fields.
     */
    public Mode(String path_segment, String display_name, Integer value, List<Setting> settings) {
      this(path_segment, display_name, value, settings, ByteString.EMPTY);
    }

    /**
     * settings is copied into an immutable list. The three required values are stored unchecked,
     * since checking happens in Builder.build().
     */
    public Mode(String path_segment, String display_name, Integer value, List<Setting> settings,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.path_segment = path_segment;
      this.display_name = display_name;
      this.value = value;
      this.settings = Internal.immutableCopyOf("settings", settings);
    }

    /**
     * Copies settings into a mutable list for the builder, leaving this message unchanged.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.path_segment = path_segment;
      builder.display_name = display_name;
      builder.value = value;
      builder.settings = Internal.copyOf("settings", settings);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * All fields are required or lists, so plain equals() is used throughout.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Mode)) return false;
      Mode o = (Mode) other;
      return unknownFields().equals(o.unknownFields())
          && path_segment.equals(o.path_segment)
          && display_name.equals(o.display_name)
          && value.equals(o.value)
          && settings.equals(o.settings);
    }

    /**
     * Folds in path_segment, display_name, value and the element-wise hash of settings, in that
     * order.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + path_segment.hashCode();
        result = result * 37 + display_name.hashCode();
        result = result * 37 + value.hashCode();
        result = result * 37 + settings.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    /**
     * The three required fields always print. settings prints only when non-empty, and each
     * Setting prints its own options.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", path_segment=").append(path_segment);
      builder.append(", display_name=").append(display_name);
      builder.append(", value=").append(value);
      if (!settings.isEmpty()) builder.append(", settings=").append(settings);
      return builder.replace(0, 2, "Mode{").append('}').toString();
    }

    /**
     * One setting inside a Mode: required path_segment, display_name and id, plus the
     * SettingOption choices.
     */
    public static final class Setting extends AndroidMessage<Setting, Setting.Builder> {
      public static final ProtoAdapter<Setting> ADAPTER = new ProtoAdapter_Setting();

      public static final Parcelable.Creator<Setting> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Empty-string default for path_segment, not used by build() to fill a null.
       */
      public static final String DEFAULT_PATH_SEGMENT = "";

      public static final String DEFAULT_DISPLAY_NAME = "";

      public static final Integer DEFAULT_ID = 0;

      /**
       * Tag 1, required string.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED
      )
      public final String path_segment;

      /**
       * Tag 2, required string.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED
      )
      public final String display_name;

      /**
       * Tag 3, required INT32 identifier for this setting.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.REQUIRED
      )
      public final Integer id;

      /**
       * Tag 4, repeated SettingOption messages, kept in input order.
       */
      @WireField(
          tag = 4,
          adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$Mode$Setting$SettingOption#ADAPTER",
          label = WireField.Label.REPEATED
      )
      public final List<SettingOption> options;

      /**
       * Hand-assembly constructor with no unknown fields.
       */
      public Setting(String path_segment, String display_name, Integer id,
          List<SettingOption> options) {
        this(path_segment, display_name, id, options, ByteString.EMPTY);
      }

      /**
       * options is copied into an immutable list. The other fields are stored as given.
       */
      public Setting(String path_segment, String display_name, Integer id,
          List<SettingOption> options, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.path_segment = path_segment;
        this.display_name = display_name;
        this.id = id;
        this.options = Internal.immutableCopyOf("options", options);
      }

      /**
       * Seeds a builder with a mutable copy of options.
       */
      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.path_segment = path_segment;
        builder.display_name = display_name;
        builder.id = id;
        builder.options = Internal.copyOf("options", options);
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Compares all four fields and the unknown fields with plain equals().
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Setting)) return false;
        Setting o = (Setting) other;
        return unknownFields().equals(o.unknownFields())
            && path_segment.equals(o.path_segment)
            && display_name.equals(o.display_name)
            && id.equals(o.id)
            && options.equals(o.options);
      }

      /**
       * Combines the hashes of the four fields and the unknown fields, cached after the first
       * call.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + path_segment.hashCode();
          result = result * 37 + display_name.hashCode();
          result = result * 37 + id.hashCode();
          result = result * 37 + options.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      /**
       * options is printed only when it has entries.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", path_segment=").append(path_segment);
        builder.append(", display_name=").append(display_name);
        builder.append(", id=").append(id);
        if (!options.isEmpty()) builder.append(", options=").append(options);
        return builder.replace(0, 2, "Setting{").append('}').toString();
      }

      /**
       * A single choice: a display_name paired with an integer value, both required.
       */
      public static final class SettingOption extends AndroidMessage<SettingOption, SettingOption.Builder> {
        public static final ProtoAdapter<SettingOption> ADAPTER = new ProtoAdapter_SettingOption();

        public static final Parcelable.Creator<SettingOption> CREATOR = AndroidMessage.newCreator(ADAPTER);

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_DISPLAY_NAME = "";

        /**
         * Zero default for value. build() still rejects a null value instead of using it.
         */
        public static final Integer DEFAULT_VALUE = 0;

        /**
         * Tag 1, required string.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
        )
        public final String display_name;

        /**
         * Tag 2, required INT32.
         */
        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
        )
        public final Integer value;

        /**
         * Hand-assembly constructor with no unknown fields.
         */
        public SettingOption(String display_name, Integer value) {
          this(display_name, value, ByteString.EMPTY);
        }

        /**
         * Both fields are immutable values, so nothing is copied.
         */
        public SettingOption(String display_name, Integer value, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.display_name = display_name;
          this.value = value;
        }

        /**
         * Seeds a builder with both values and the unknown fields.
         */
        @Override
        public Builder newBuilder() {
          Builder builder = new Builder();
          builder.display_name = display_name;
          builder.value = value;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        /**
         * Both fields are required, so plain equals() applies.
         */
        @Override
        public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof SettingOption)) return false;
          SettingOption o = (SettingOption) other;
          return unknownFields().equals(o.unknownFields())
              && display_name.equals(o.display_name)
              && value.equals(o.value);
        }

        /**
         * Example: with unknown-field hash u, display_name hash d and value 5, the result is (u*37
         * + d)*37 + 5, computed in wrapping int arithmetic and then cached.
         */
        @Override
        public int hashCode() {
          int result = super.hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + display_name.hashCode();
            result = result * 37 + value.hashCode();
            super.hashCode = result;
          }
          return result;
        }

        /**
         * Both fields always print, for example "SettingOption{display_name=On, value=1}".
         */
        @Override
        public String toString() {
          StringBuilder builder = new StringBuilder();
          builder.append(", display_name=").append(display_name);
          builder.append(", value=").append(value);
          return builder.replace(0, 2, "SettingOption{").append('}').toString();
        }

        /**
         * Adapter for SettingOption, the deepest message in the Mode branch.
         */
        private static final class ProtoAdapter_SettingOption extends ProtoAdapter<SettingOption> {
          ProtoAdapter_SettingOption() {
            super(FieldEncoding.LENGTH_DELIMITED, SettingOption.class);
          }

          /**
           * Example: display_name "4K" and value 1 cost 4 bytes for the string (tag, length, two
           * bytes) and 2 for the value, 6 in all.
           */
          @Override
          public int encodedSize(SettingOption value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, value.value)
                + value.unknownFields().size();
          }

          /**
           * Writes display_name, then value, then the unknown-field bytes.
           */
          @Override
          public void encode(ProtoWriter writer, SettingOption value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.value);
            writer.writeBytes(value.unknownFields());
          }

          /**
           * Reads until the end of this option's bounds. build() throws if either tag was missing.
           */
          @Override
          public SettingOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
              switch (tag) {
                case 1: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
                case 2: builder.value(ProtoAdapter.INT32.decode(reader)); break;
                default: {
                  FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                  builder.addUnknownField(tag, fieldEncoding, value);
                }
              }
            }
            reader.endMessage(token);
            return builder.build();
          }

          /**
           * A leaf message, so only unknown fields are removed.
           */
          @Override
          public SettingOption redact(SettingOption value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
          }
        }

        /**
         * Builder for SettingOption. Both fields start null.
         */
        public static final class Builder extends Message.Builder<SettingOption, Builder> {
          public String display_name;

          public Integer value;

          public Builder display_name(String display_name) {
            this.display_name = display_name;
            return this;
          }

          public Builder value(Integer value) {
            this.value = value;
            return this;
          }

          /**
           * Both fields are required. If both are null, the exception names both.
           */
          @Override
          public SettingOption build() {
            if (display_name == null
                || value == null) {
              throw Internal.missingRequiredFields(display_name, "display_name",
                  value, "value");
            }
            return new SettingOption(display_name, value, super.buildUnknownFields());
          }
        }
      }

      /**
       * Adapter for Setting. It recurses into SettingOption.ADAPTER for tag 4.
       */
      private static final class ProtoAdapter_Setting extends ProtoAdapter<Setting> {
        ProtoAdapter_Setting() {
          super(FieldEncoding.LENGTH_DELIMITED, Setting.class);
        }

        /**
         * Adds each option's own framed size to the three required scalars.
         */
        @Override
        public int encodedSize(Setting value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.path_segment)
              + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
              + ProtoAdapter.INT32.encodedSizeWithTag(3, value.id)
              + SettingOption.ADAPTER.asRepeated().encodedSizeWithTag(4, value.options)
              + value.unknownFields().size();
        }

        /**
         * Fields go out in tag order, with options after id, then the unknown-field bytes.
         */
        @Override
        public void encode(ProtoWriter writer, Setting value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path_segment);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.id);
          SettingOption.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.options);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * A failed SettingOption decode throws out of this loop and aborts the enclosing Mode and
         * Settings decode as well.
         */
        @Override
        public Setting decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.path_segment(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
              case 3: builder.id(ProtoAdapter.INT32.decode(reader)); break;
              case 4: builder.options.add(SettingOption.ADAPTER.decode(reader)); break;
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          return builder.build();
        }

        /**
         * Redacts each option, then drops this Setting's unknown fields.
         */
        @Override
        public Setting redact(Setting value) {
          Builder builder = value.newBuilder();
          Internal.redactElements(builder.options, SettingOption.ADAPTER);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Builder for Setting, with options pre-created as an empty mutable list.
       */
      public static final class Builder extends Message.Builder<Setting, Builder> {
        public String path_segment;

        public String display_name;

        public Integer id;

        public List<SettingOption> options;

        public Builder() {
          options = Internal.newMutableList();
        }

        public Builder path_segment(String path_segment) {
          this.path_segment = path_segment;
          return this;
        }

        public Builder display_name(String display_name) {
          this.display_name = display_name;
          return this;
        }

        public Builder id(Integer id) {
          this.id = id;
          return this;
        }

        /**
         * Rejects null elements, then keeps the caller's list itself until build().
         */
        public Builder options(List<SettingOption> options) {
          Internal.checkElementsNotNull(options);
          this.options = options;
          return this;
        }

        /**
         * path_segment, display_name and id are required. An empty options list is allowed.
         */
        @Override
        public Setting build() {
          if (path_segment == null
              || display_name == null
              || id == null) {
            throw Internal.missingRequiredFields(path_segment, "path_segment",
                display_name, "display_name",
                id, "id");
          }
          return new Setting(path_segment, display_name, id, options, super.buildUnknownFields());
        }
      }
    }

    /**
     * Adapter for Mode. It recurses into Setting.ADAPTER for tag 4.
     */
    private static final class ProtoAdapter_Mode extends ProtoAdapter<Mode> {
      ProtoAdapter_Mode() {
        super(FieldEncoding.LENGTH_DELIMITED, Mode.class);
      }

      /**
       * The sum covers the three required scalars, each Setting's framed size and the unknown
       * fields.
       */
      @Override
      public int encodedSize(Mode value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.path_segment)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.value)
            + Setting.ADAPTER.asRepeated().encodedSizeWithTag(4, value.settings)
            + value.unknownFields().size();
      }

      /**
       * Writes the three scalars, each Setting, then the unknown-field bytes.
       */
      @Override
      public void encode(ProtoWriter writer, Mode value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path_segment);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.value);
        Setting.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.settings);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Setting elements are decoded recursively by Setting.ADAPTER, which in turn decodes its
       * options. A missing required field at any depth throws and aborts the whole decode.
       */
      @Override
      public Mode decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.path_segment(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.value(ProtoAdapter.INT32.decode(reader)); break;
            case 4: builder.settings.add(Setting.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Redacts every Setting, which redacts its options, then drops this Mode's unknown fields.
       */
      @Override
      public Mode redact(Mode value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.settings, Setting.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Builder for Mode, with settings pre-created for the decoder.
     */
    public static final class Builder extends Message.Builder<Mode, Builder> {
      public String path_segment;

      public String display_name;

      public Integer value;

      public List<Setting> settings;

      public Builder() {
        settings = Internal.newMutableList();
      }

      public Builder path_segment(String path_segment) {
        this.path_segment = path_segment;
        return this;
      }

      public Builder display_name(String display_name) {
        this.display_name = display_name;
        return this;
      }

      public Builder value(Integer value) {
        this.value = value;
        return this;
      }

      /**
       * Rejects null elements, then keeps the caller's list itself until build().
       */
      public Builder settings(List<Setting> settings) {
        Internal.checkElementsNotNull(settings);
        this.settings = settings;
        return this;
      }

      /**
       * path_segment, display_name and value are required. settings may be empty.
       */
      @Override
      public Mode build() {
        if (path_segment == null
            || display_name == null
            || value == null) {
          throw Internal.missingRequiredFields(path_segment, "path_segment",
              display_name, "display_name",
              value, "value");
        }
        return new Mode(path_segment, display_name, value, settings, super.buildUnknownFields());
      }
    }
  }

  /**
   * Widget kinds shared by Command and SettingHint, numbered 0 through 9 with Unknown as 0.
   */
  public enum WidgetType implements WireEnum {
    Unknown(0),

    Empty(1),

    WebView(2),

    EditText(3),

    Button(4),

    ReadOnly(5),

    Child(6),

    Select(7),

    Slider(8),

    Toggle(9);

    /**
     * Enum adapter for WidgetType. Numbers outside 0 to 9 throw EnumConstantNotFoundException,
     * which the Command and SettingHint decoders catch.
     */
    public static final ProtoAdapter<WidgetType> ADAPTER = ProtoAdapter.newEnumAdapter(WidgetType.class);

    private final int value;

    /**
     * The explicit number is the wire value. Reordering constants does not change it.
     */
    WidgetType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static WidgetType fromValue(int value) {
      // Example: 7 yields Select and 10 yields null. Any constant added later needs a matching
      // case.
      switch (value) {
        case 0: return Unknown;
        case 1: return Empty;
        case 2: return WebView;
        case 3: return EditText;
        case 4: return Button;
        case 5: return ReadOnly;
        case 6: return Child;
        case 7: return Select;
        case 8: return Slider;
        case 9: return Toggle;
        default: return null;
      }
    }

    /**
     * Number written to the wire for this constant.
     */
    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Groups hints under a required key and display_name. SettingHint entries carry a setting_id and
   * CommandHint entries a command_key, each with a precedence.
   */
  public static final class DisplayHint extends AndroidMessage<DisplayHint, DisplayHint.Builder> {
    public static final ProtoAdapter<DisplayHint> ADAPTER = new ProtoAdapter_DisplayHint();

    public static final Parcelable.Creator<DisplayHint> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Empty-string default for key, not applied by build().
     */
    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_DISPLAY_NAME = "";

    /**
     * Tag 1, required string.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String key;

    /**
     * Tag 2, required string.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String display_name;

    /**
     * Tag 3, repeated SettingHint messages in input order.
     */
    @WireField(
        tag = 3,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$DisplayHint$SettingHint#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<SettingHint> settingHints;

    /**
     * Tag 4, repeated CommandHint messages in input order.
     */
    @WireField(
        tag = 4,
        adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$DisplayHint$CommandHint#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CommandHint> commandHints;

    /**
     * Hand-assembly constructor with no unknown fields.
     */
    public DisplayHint(String key, String display_name, List<SettingHint> settingHints,
        List<CommandHint> commandHints) {
      this(key, display_name, settingHints, commandHints, ByteString.EMPTY);
    }

    /**
     * Both lists are copied into immutable lists. key and display_name are stored as given.
     */
    public DisplayHint(String key, String display_name, List<SettingHint> settingHints,
        List<CommandHint> commandHints, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.key = key;
      this.display_name = display_name;
      this.settingHints = Internal.immutableCopyOf("settingHints", settingHints);
      this.commandHints = Internal.immutableCopyOf("commandHints", commandHints);
    }

    /**
     * Copies both lists into mutable builder lists.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.key = key;
      builder.display_name = display_name;
      builder.settingHints = Internal.copyOf("settingHints", settingHints);
      builder.commandHints = Internal.copyOf("commandHints", commandHints);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Compares key, display_name and both lists element by element, unknown fields included.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DisplayHint)) return false;
      DisplayHint o = (DisplayHint) other;
      return unknownFields().equals(o.unknownFields())
          && key.equals(o.key)
          && display_name.equals(o.display_name)
          && settingHints.equals(o.settingHints)
          && commandHints.equals(o.commandHints);
    }

    /**
     * Folds in both strings and both lists in field order, then caches the result.
     */
    @Override
    public int hashCode() {
      int result = super.hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + key.hashCode();
        result = result * 37 + display_name.hashCode();
        result = result * 37 + settingHints.hashCode();
        result = result * 37 + commandHints.hashCode();
        super.hashCode = result;
      }
      return result;
    }

    /**
     * Each hint list is printed only when non-empty.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", key=").append(key);
      builder.append(", display_name=").append(display_name);
      if (!settingHints.isEmpty()) builder.append(", settingHints=").append(settingHints);
      if (!commandHints.isEmpty()) builder.append(", commandHints=").append(commandHints);
      return builder.replace(0, 2, "DisplayHint{").append('}').toString();
    }

    /**
     * A hint tying a command_key string to a precedence number. Both are required.
     */
    public static final class CommandHint extends AndroidMessage<CommandHint, CommandHint.Builder> {
      public static final ProtoAdapter<CommandHint> ADAPTER = new ProtoAdapter_CommandHint();

      public static final Parcelable.Creator<CommandHint> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      public static final String DEFAULT_COMMAND_KEY = "";

      /**
       * Zero default for precedence. A null precedence still fails build().
       */
      public static final Integer DEFAULT_PRECEDENCE = 0;

      /**
       * Tag 1, required string.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED
      )
      public final String command_key;

      /**
       * Tag 2, required INT32.
       */
      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.REQUIRED
      )
      public final Integer precedence;

      /**
       * Hand-assembly constructor with no unknown fields.
       */
      public CommandHint(String command_key, Integer precedence) {
        this(command_key, precedence, ByteString.EMPTY);
      }

      /**
       * Both fields are immutable values and are stored without copying.
       */
      public CommandHint(String command_key, Integer precedence, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.command_key = command_key;
        this.precedence = precedence;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.command_key = command_key;
        builder.precedence = precedence;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * Both fields are required, so plain equals() is used.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommandHint)) return false;
        CommandHint o = (CommandHint) other;
        return unknownFields().equals(o.unknownFields())
            && command_key.equals(o.command_key)
            && precedence.equals(o.precedence);
      }

      /**
       * Hash of the unknown fields, command_key and precedence, cached after the first call.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + command_key.hashCode();
          result = result * 37 + precedence.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      /**
       * Both fields always print.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", command_key=").append(command_key);
        builder.append(", precedence=").append(precedence);
        return builder.replace(0, 2, "CommandHint{").append('}').toString();
      }

      /**
       * Adapter for CommandHint, framed inside DisplayHint.
       */
      private static final class ProtoAdapter_CommandHint extends ProtoAdapter<CommandHint> {
        ProtoAdapter_CommandHint() {
          super(FieldEncoding.LENGTH_DELIMITED, CommandHint.class);
        }

        /**
         * Example: command_key "ab" and precedence 2 cost 4 bytes and 2 bytes, 6 in all.
         */
        @Override
        public int encodedSize(CommandHint value) {
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.command_key)
              + ProtoAdapter.INT32.encodedSizeWithTag(2, value.precedence)
              + value.unknownFields().size();
        }

        /**
         * Writes command_key, then precedence, then the unknown-field bytes.
         */
        @Override
        public void encode(ProtoWriter writer, CommandHint value) throws IOException {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.command_key);
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.precedence);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads until the end of this hint's bounds. build() throws if either tag was missing.
         */
        @Override
        public CommandHint decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.command_key(ProtoAdapter.STRING.decode(reader)); break;
              case 2: builder.precedence(ProtoAdapter.INT32.decode(reader)); break;
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          return builder.build();
        }

        /**
         * A leaf message, so only unknown fields are removed.
         */
        @Override
        public CommandHint redact(CommandHint value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Builder for CommandHint. Both fields start null.
       */
      public static final class Builder extends Message.Builder<CommandHint, Builder> {
        public String command_key;

        public Integer precedence;

        public Builder command_key(String command_key) {
          this.command_key = command_key;
          return this;
        }

        public Builder precedence(Integer precedence) {
          this.precedence = precedence;
          return this;
        }

        /**
         * Both fields are required. The exception names each one left null.
         */
        @Override
        public CommandHint build() {
          if (command_key == null
              || precedence == null) {
            throw Internal.missingRequiredFields(command_key, "command_key",
                precedence, "precedence");
          }
          return new CommandHint(command_key, precedence, super.buildUnknownFields());
        }
      }
    }

    /**
     * A hint pairing a setting_id with a WidgetType and a precedence. All three are required.
     */
    public static final class SettingHint extends AndroidMessage<SettingHint, SettingHint.Builder> {
      public static final ProtoAdapter<SettingHint> ADAPTER = new ProtoAdapter_SettingHint();

      public static final Parcelable.Creator<SettingHint> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      public static final Integer DEFAULT_SETTING_ID = 0;

      /**
       * Default of Unknown, wire value 0. build() does not substitute it for a null widget_type.
       */
      public static final WidgetType DEFAULT_WIDGET_TYPE = WidgetType.Unknown;

      public static final Integer DEFAULT_PRECEDENCE = 0;

      /**
       * Tag 1, required INT32.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.REQUIRED
      )
      public final Integer setting_id;

      /**
       * Tag 2, required WidgetType, written as the varint of getValue().
       */
      @WireField(
          tag = 2,
          adapter = "com.torterex.wsdk.domain.camera.network.dto.settings.Settings$WidgetType#ADAPTER",
          label = WireField.Label.REQUIRED
      )
      public final WidgetType widget_type;

      /**
       * Tag 3, required INT32.
       */
      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT32",
          label = WireField.Label.REQUIRED
      )
      public final Integer precedence;

      /**
       * Hand-assembly constructor with no unknown fields.
       */
      public SettingHint(Integer setting_id, WidgetType widget_type, Integer precedence) {
        this(setting_id, widget_type, precedence, ByteString.EMPTY);
      }

      /**
       * All three fields are immutable values and are stored unchecked.
       */
      public SettingHint(Integer setting_id, WidgetType widget_type, Integer precedence,
          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.setting_id = setting_id;
        this.widget_type = widget_type;
        this.precedence = precedence;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.setting_id = setting_id;
        builder.widget_type = widget_type;
        builder.precedence = precedence;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      /**
       * widget_type is compared by enum identity, and the integers by value.
       */
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SettingHint)) return false;
        SettingHint o = (SettingHint) other;
        return unknownFields().equals(o.unknownFields())
            && setting_id.equals(o.setting_id)
            && widget_type.equals(o.widget_type)
            && precedence.equals(o.precedence);
      }

      /**
       * The widget_type enum hash is identity-based, so this hash can differ between process runs.
       */
      @Override
      public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + setting_id.hashCode();
          result = result * 37 + widget_type.hashCode();
          result = result * 37 + precedence.hashCode();
          super.hashCode = result;
        }
        return result;
      }

      /**
       * All three fields always print.
       */
      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", setting_id=").append(setting_id);
        builder.append(", widget_type=").append(widget_type);
        builder.append(", precedence=").append(precedence);
        return builder.replace(0, 2, "SettingHint{").append('}').toString();
      }

      /**
       * Adapter for SettingHint, framed inside DisplayHint.
       */
      private static final class ProtoAdapter_SettingHint extends ProtoAdapter<SettingHint> {
        ProtoAdapter_SettingHint() {
          super(FieldEncoding.LENGTH_DELIMITED, SettingHint.class);
        }

        /**
         * Example: setting_id 5, widget_type Toggle (9) and precedence 1 cost 2 bytes each, 6 in
         * all.
         */
        @Override
        public int encodedSize(SettingHint value) {
          return ProtoAdapter.INT32.encodedSizeWithTag(1, value.setting_id)
              + WidgetType.ADAPTER.encodedSizeWithTag(2, value.widget_type)
              + ProtoAdapter.INT32.encodedSizeWithTag(3, value.precedence)
              + value.unknownFields().size();
        }

        /**
         * Writes the three fields in tag order, then the unknown-field bytes.
         */
        @Override
        public void encode(ProtoWriter writer, SettingHint value) throws IOException {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.setting_id);
          WidgetType.ADAPTER.encodeWithTag(writer, 2, value.widget_type);
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.precedence);
          writer.writeBytes(value.unknownFields());
        }

        /**
         * An unmatched widget_type number is kept as an unknown VARINT under tag 2. The field
         * stays null, and build() then throws.
         */
        @Override
        public SettingHint decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.setting_id(ProtoAdapter.INT32.decode(reader)); break;
              case 2: {
                try {
                  builder.widget_type(WidgetType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 3: builder.precedence(ProtoAdapter.INT32.decode(reader)); break;
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          return builder.build();
        }

        /**
         * A leaf message, so only unknown fields are removed.
         */
        @Override
        public SettingHint redact(SettingHint value) {
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Builder for SettingHint. All three fields start null.
       */
      public static final class Builder extends Message.Builder<SettingHint, Builder> {
        public Integer setting_id;

        public WidgetType widget_type;

        public Integer precedence;

        public Builder setting_id(Integer setting_id) {
          this.setting_id = setting_id;
          return this;
        }

        public Builder widget_type(WidgetType widget_type) {
          this.widget_type = widget_type;
          return this;
        }

        public Builder precedence(Integer precedence) {
          this.precedence = precedence;
          return this;
        }

        /**
         * All three fields are required. If setting_id and precedence are set but widget_type is
         * not, only widget_type is named.
         */
        @Override
        public SettingHint build() {
          if (setting_id == null
              || widget_type == null
              || precedence == null) {
            throw Internal.missingRequiredFields(setting_id, "setting_id",
                widget_type, "widget_type",
                precedence, "precedence");
          }
          return new SettingHint(setting_id, widget_type, precedence, super.buildUnknownFields());
        }
      }
    }

    /**
     * Adapter for DisplayHint. It recurses into SettingHint and CommandHint adapters for tags 3
     * and 4.
     */
    private static final class ProtoAdapter_DisplayHint extends ProtoAdapter<DisplayHint> {
      ProtoAdapter_DisplayHint() {
        super(FieldEncoding.LENGTH_DELIMITED, DisplayHint.class);
      }

      /**
       * Sums the two required strings, each hint's framed size and the unknown fields.
       */
      @Override
      public int encodedSize(DisplayHint value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
            + SettingHint.ADAPTER.asRepeated().encodedSizeWithTag(3, value.settingHints)
            + CommandHint.ADAPTER.asRepeated().encodedSizeWithTag(4, value.commandHints)
            + value.unknownFields().size();
      }

      /**
       * Writes key, display_name, each SettingHint, each CommandHint, then the unknown-field
       * bytes.
       */
      @Override
      public void encode(ProtoWriter writer, DisplayHint value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name);
        SettingHint.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.settingHints);
        CommandHint.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.commandHints);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Hints of both kinds may interleave on the wire. Each is appended to its own list in
       * arrival order.
       */
      @Override
      public DisplayHint decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.display_name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.settingHints.add(SettingHint.ADAPTER.decode(reader)); break;
            case 4: builder.commandHints.add(CommandHint.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      /**
       * Redacts both hint lists element by element, then drops this DisplayHint's unknown fields.
       */
      @Override
      public DisplayHint redact(DisplayHint value) {
        Builder builder = value.newBuilder();
        Internal.redactElements(builder.settingHints, SettingHint.ADAPTER);
        Internal.redactElements(builder.commandHints, CommandHint.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Builder for DisplayHint. key and display_name start null.
     */
    public static final class Builder extends Message.Builder<DisplayHint, Builder> {
      public String key;

      public String display_name;

      public List<SettingHint> settingHints;

      public List<CommandHint> commandHints;

      /**
       * Both lists start empty and mutable, so the decoder can append to them directly.
       */
      public Builder() {
        settingHints = Internal.newMutableList();
        commandHints = Internal.newMutableList();
      }

      public Builder key(String key) {
        this.key = key;
        return this;
      }

      public Builder display_name(String display_name) {
        this.display_name = display_name;
        return this;
      }

      /**
       * Rejects null elements, then keeps the caller's list itself until build().
       */
      public Builder settingHints(List<SettingHint> settingHints) {
        Internal.checkElementsNotNull(settingHints);
        this.settingHints = settingHints;
        return this;
      }

      public Builder commandHints(List<CommandHint> commandHints) {
        Internal.checkElementsNotNull(commandHints);
        this.commandHints = commandHints;
        return this;
      }

      /**
       * key and display_name are required. Either hint list may be empty.
       */
      @Override
      public DisplayHint build() {
        if (key == null
            || display_name == null) {
          throw Internal.missingRequiredFields(key, "key",
              display_name, "display_name");
        }
        return new DisplayHint(key, display_name, settingHints, commandHints, super.buildUnknownFields());
      }
    }
  }

  /**
   * Builder for Settings and the target of Settings.ADAPTER.decode. Scalar fields start null and
   * must be set before build().
   */
  public static final class Builder extends Message.Builder<Settings, Builder> {
    public Integer version_major;

    public Integer version_minor;

    public Integer schema_version;

    public List<DisplayHint> displayHints;

    public List<Mode> modes;

    public List<Filter> filters;

    public List<Command> commands;

    public List<ModeMap> modeMaps;

    /**
     * Every list starts empty and mutable, so decode() can append without null checks and a
     * Settings with no elements is valid.
     */
    public Builder() {
      displayHints = Internal.newMutableList();
      modes = Internal.newMutableList();
      filters = Internal.newMutableList();
      commands = Internal.newMutableList();
      modeMaps = Internal.newMutableList();
    }

    /**
     * Stores the value without checks. A null is caught in build().
     */
    public Builder version_major(Integer version_major) {
      this.version_major = version_major;
      return this;
    }

    public Builder version_minor(Integer version_minor) {
      this.version_minor = version_minor;
      return this;
    }

    public Builder schema_version(Integer schema_version) {
      this.schema_version = schema_version;
      return this;
    }

    /**
     * Rejects a list holding null right away, then keeps the caller's list itself, so changes made
     * to it before build() are included.
     */
    public Builder displayHints(List<DisplayHint> displayHints) {
      Internal.checkElementsNotNull(displayHints);
      this.displayHints = displayHints;
      return this;
    }

    public Builder modes(List<Mode> modes) {
      Internal.checkElementsNotNull(modes);
      this.modes = modes;
      return this;
    }

    public Builder filters(List<Filter> filters) {
      Internal.checkElementsNotNull(filters);
      this.filters = filters;
      return this;
    }

    public Builder commands(List<Command> commands) {
      Internal.checkElementsNotNull(commands);
      this.commands = commands;
      return this;
    }

    public Builder modeMaps(List<ModeMap> modeMaps) {
      Internal.checkElementsNotNull(modeMaps);
      this.modeMaps = modeMaps;
      return this;
    }

    /**
     * Checks the three required numbers; the lists may be empty. A Builder with only version_major
     * and version_minor set fails, naming schema_version.
     */
    @Override
    public Settings build() {
      if (version_major == null
          || version_minor == null
          || schema_version == null) {
        throw Internal.missingRequiredFields(version_major, "version_major",
            version_minor, "version_minor",
            schema_version, "schema_version");
      }
      // The constructor turns the builder's lists into immutable ones, so the builder can be
      // reused or changed afterwards without affecting this Settings.
      return new Settings(version_major, version_minor, schema_version, displayHints, modes, filters, commands, modeMaps, super.buildUnknownFields());
    }
  }
}
