package telbeza.project.ncfit.models;

/**
 * The "message" of an UpdateInfo reply; no screen reads it.
 */
public class UpdateInfoMessage {
}
