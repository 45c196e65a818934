// Stands in for kotlinx.serialization's SerialKind.ENUM; SimpleNameObject is SerialKind's base.
package descriptors

import kotlin.util.SimpleNameObject

object EnumKind : SimpleNameObject()
