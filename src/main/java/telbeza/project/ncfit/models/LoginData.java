package telbeza.project.ncfit.models;

/**
 * Reply of the v3 login, v4 registration and session invalidation calls; no screen reads it.
 */
public class LoginData {
}
