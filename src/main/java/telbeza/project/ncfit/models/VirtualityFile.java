package telbeza.project.ncfit.models;

/**
 * One of the "files" of a VirtualityMessage; no screen reads it.
 */
public class VirtualityFile {
}
