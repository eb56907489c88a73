package telbeza.project.ncfit.models;

/**
 * Reply of the change-password call; no screen reads it.
 */
public class ChangePassword {
}
