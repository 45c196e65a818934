/*
 * Turns raw JSON values into typed results in one of two ways, chosen by a kind number fixed at
 * construction. For kinds 10, 19 and 28, invoke treats the value as a String and maps it to an
 * InputType, Selection or Orientation constant. Every other kind goes to matches, which answers
 * whether the value is an instance of one type. The one-argument Lambda base lets each instance
 * act as a plain function, and the companion holds shared instances per kind.
 */
package app.json.parse

import kotlin.jvm.internal.Lambda

class ValueMatcher(@JvmField val kind: Int) : Lambda<Any?>(1), (Any) -> Any? {

  /**
   * Each kind tests one type, and several kinds share a type; for example, 2, 7, 11, 16 and 24 all
   * test Text. Kinds with no branch here, such as 10, 19, 28 and 29, fall to else and test for
   * Text, although invoke never routes 10, 19 or 28 here.
   */
  fun matches(value: Any): Boolean = when (kind) {
    0 -> {
      val it = value
      it is Visibility
    }
    1 -> {
      val it = value
      it is Color
    }
    2 -> {
      val it = value
      it is Text
    }
    3 -> {
      val it = value
      it is Image
    }
    4 -> {
      val it = value
      it is Predicate
    }
    5 -> {
      val it = value
      it is Border
    }
    6 -> {
      val it = value
      it is InputType
    }
    7 -> {
      val it = value
      it is Text
    }
    8 -> {
      val it = value
      it is Image
    }
    9 -> {
      val it = value
      it is Color
    }
    11 -> {
      val it = value
      it is Text
    }
    12 -> {
      val it = value
      it is Image
    }
    13 -> {
      val it = value
      it is Predicate
    }
    14 -> {
      val it = value
      it is Border
    }
    15 -> {
      val it = value
      it is InputType
    }
    16 -> {
      val it = value
      it is Text
    }
    17 -> {
      val it = value
      it is Image
    }
    18 -> {
      val it = value
      it is Color
    }
    20 -> {
      val it = value
      it is Gallery
    }
    21 -> {
      val it = value
      it is Gallery
    }
    22 -> {
      val it = value
      it is Gallery
    }
    23 -> {
      val it = value
      it is Gallery
    }
    24 -> {
      val it = value
      it is Text
    }
    25 -> {
      val it = value
      it is Image
    }
    26 -> {
      val it = value
      it is Orientation
    }
    27 -> {
      val it = value
      it is Color
    }
    else -> {
      val it = value
      it is Text
    }
  }

  /**
   * The result depends on kind: the string-mapping kinds return an enum constant or null, and all
   * others return a Boolean from matches.
   */
  override operator fun invoke(value: Any): Any? = when (kind) {
    10 -> {
      // The cast throws ClassCastException when the value is not a String. Matching is exact and
      // case-sensitive, so "phone" gives InputType.PHONE while "Phone" or "tel" gives null.
      val it = value as String
      when (it) {
        "single_line_text" -> InputType.SINGLE_LINE_TEXT
        "multi_line_text" -> InputType.MULTI_LINE_TEXT
        "phone" -> InputType.PHONE
        "number" -> InputType.NUMBER
        "email" -> InputType.EMAIL
        "uri" -> InputType.URI
        "password" -> InputType.PASSWORD
        else -> null
      }
    }
    19 -> {
      // Only the two listed strings map to a constant; for example, "multiple" returns null rather
      // than a Selection.
      val it = value as String
      when (it) {
        "none" -> Selection.NONE
        "single" -> Selection.SINGLE
        else -> null
      }
    }
    28 -> {
      // The same exact-match rule applies: "horizontal" and "vertical" map to constants, and any
      // other string returns null.
      val it = value as String
      when (it) {
        "horizontal" -> Orientation.HORIZONTAL
        "vertical" -> Orientation.VERTICAL
        else -> null
      }
    }
    else -> matches(value)
  }

  /**
   * Shared instances, one for each kind from 0 to 29.
   */
  companion object {
    @JvmField val variant0: ValueMatcher = ValueMatcher(0)
    @JvmField val variant1: ValueMatcher = ValueMatcher(1)
    @JvmField val variant2: ValueMatcher = ValueMatcher(2)
    @JvmField val variant3: ValueMatcher = ValueMatcher(3)
    @JvmField val variant4: ValueMatcher = ValueMatcher(4)
    @JvmField val variant5: ValueMatcher = ValueMatcher(5)
    @JvmField val variant6: ValueMatcher = ValueMatcher(6)
    @JvmField val variant7: ValueMatcher = ValueMatcher(7)
    @JvmField val variant8: ValueMatcher = ValueMatcher(8)
    @JvmField val variant9: ValueMatcher = ValueMatcher(9)
    @JvmField val variant10: ValueMatcher = ValueMatcher(10)
    @JvmField val variant11: ValueMatcher = ValueMatcher(11)
    @JvmField val variant12: ValueMatcher = ValueMatcher(12)
    @JvmField val variant13: ValueMatcher = ValueMatcher(13)
    @JvmField val variant14: ValueMatcher = ValueMatcher(14)
    @JvmField val variant15: ValueMatcher = ValueMatcher(15)
    @JvmField val variant16: ValueMatcher = ValueMatcher(16)
    @JvmField val variant17: ValueMatcher = ValueMatcher(17)
    @JvmField val variant18: ValueMatcher = ValueMatcher(18)
    @JvmField val variant19: ValueMatcher = ValueMatcher(19)
    @JvmField val variant20: ValueMatcher = ValueMatcher(20)
    @JvmField val variant21: ValueMatcher = ValueMatcher(21)
    @JvmField val variant22: ValueMatcher = ValueMatcher(22)
    @JvmField val variant23: ValueMatcher = ValueMatcher(23)
    @JvmField val variant24: ValueMatcher = ValueMatcher(24)
    @JvmField val variant25: ValueMatcher = ValueMatcher(25)
    @JvmField val variant26: ValueMatcher = ValueMatcher(26)
    @JvmField val variant27: ValueMatcher = ValueMatcher(27)
    @JvmField val variant28: ValueMatcher = ValueMatcher(28)
    @JvmField val variant29: ValueMatcher = ValueMatcher(29)
  }
}
