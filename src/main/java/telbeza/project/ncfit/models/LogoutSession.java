package telbeza.project.ncfit.models;

/**
 * Reply of the v2 session invalidation call; no screen reads it.
 */
public class LogoutSession {
}
