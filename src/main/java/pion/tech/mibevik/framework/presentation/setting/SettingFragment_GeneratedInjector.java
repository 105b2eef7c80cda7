/*
 * Declares the component method that injects members into a SettingFragment.
 */
package pion.tech.mibevik.framework.presentation.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
