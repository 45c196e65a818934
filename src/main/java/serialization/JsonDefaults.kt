/*
 * With a private constructor and an empty body, this class cannot be instantiated from outside.
 */
package serialization

class JsonDefaults private constructor() {

}
