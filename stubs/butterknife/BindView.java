// Stand-in for Butter Knife's BindView.
package butterknife;

public @interface BindView {
}
