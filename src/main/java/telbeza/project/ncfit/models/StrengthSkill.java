/*
 * Declares an empty model class with no fields or behavior.
 */
package telbeza.project.ncfit.models;

public class StrengthSkill {

}
