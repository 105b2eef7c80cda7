package pion.tech.mibevik.framework.presentation.common
