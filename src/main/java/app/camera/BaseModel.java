/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.camera;

public abstract class BaseModel {

}
