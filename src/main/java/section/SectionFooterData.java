package section;

import androidx.viewbinding.ViewBinding;

/** The binding of a section included in a list screen (ListScreenBinding). */
public interface SectionFooterData extends ViewBinding {
}
