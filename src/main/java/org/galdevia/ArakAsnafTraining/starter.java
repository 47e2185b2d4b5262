/*
 * Declares an empty public class with no fields or methods.
 */
package org.galdevia.ArakAsnafTraining;

public class starter {
}
