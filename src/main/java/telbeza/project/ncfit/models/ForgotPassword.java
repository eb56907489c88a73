package telbeza.project.ncfit.models;

/**
 * Reply of the forgot-password call; no screen reads it.
 */
public class ForgotPassword {
}
