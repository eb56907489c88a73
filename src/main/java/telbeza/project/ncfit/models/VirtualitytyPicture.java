package telbeza.project.ncfit.models;

/**
 * The "pictures" of a VirtualityMessage; no screen reads it.
 */
public class VirtualitytyPicture {
}
