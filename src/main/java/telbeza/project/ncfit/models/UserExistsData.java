package telbeza.project.ncfit.models;

/**
 * The "message" of a UserExists reply; no screen reads it.
 */
public class UserExistsData {
}
