package telbeza.project.ncfit.models;

/**
 * Reply of the logout call; no screen reads it.
 */
public class LogoutData {
}
