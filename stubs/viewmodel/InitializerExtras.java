// Stand-in for the lifecycle library's CreationExtras.
package viewmodel;

public class InitializerExtras {
}
